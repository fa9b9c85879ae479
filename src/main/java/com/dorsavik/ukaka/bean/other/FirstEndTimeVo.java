package com.dorsavik.ukaka.bean.other;

import java.io.Serializable;

/**
 * 当前房间首次可强抓进度值
 */
public class FirstEndTimeVo implements Serializable {
    /**
     * 首次强抓进度值--单位s
     */
    public int leftTime;

   /* *
     1-保底，2-保底完成后一直上升，3-点值满后调控，4-点值+系数高匹配问题，
     5-点值+系数超过阈值直接40秒，6-免费开玩
     0-不满足以上，不能强抓 例：台湾机1，RTSP机2
     */
    public int type;

}

/*
 * A page of appeal records with a more flag; each record holds the doll's icon, name and id, the
 * reason, room and game ids, a time, a user remark and a status.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

public class AppealRecordEntity implements Serializable {
    public List<UserAppealRecordBean> list;
    public boolean more;
    public static class UserAppealRecordBean implements Serializable {
        public String icon;
        //商品名称
        public String dollName;
        //商品ID
        public String dollId;
        //申诉理由
        public String appealReason;
        //房间号
        public String roomId;
        //游戏中赛事id
        public String gameId;
        //申诉时间
        public long time;
        //申诉详情补充
        public String appealUserRemark;
        //申诉状态，0 未处理 1 同意 2 拒绝
        public int status;
    }


}

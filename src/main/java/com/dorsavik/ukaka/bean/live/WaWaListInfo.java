/*
 * Holds one machine or room list entry with machine, anchor, doll, room and status fields, several
 * of which start from defaults such as a price of "0". clone copies the entry field by field,
 * isAdvanceNotice tests status, and isGaming tests restoreStatus.
 */
package com.dorsavik.ukaka.bean.live;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WaWaListInfo implements Serializable, Cloneable {
    public String id;
    public String sid1;
    public String sid2;
    public String machineId;
    public String machineType;
    public String price = "0";
    /**
     * status=0：表示的是待抓中
     * status=1: 表示的是排队中  status=3：表示的多屏中  status=4游戏中 status=6：手动控制等待预约中
     * <p>
     * 注意：status=2：表示的是开抓中状态（这个状态不推荐使用）
     */
    public int status;

    public int coinType;

    public int catchType;

    public String anchorName;
    public String anchorImage;

    public String anchorId;

    public long startTime;
    public long bajiLeftTime; //剩余可霸机的秒数

    public int doll_id;

    public String flow;
    public String roomId;
    public String game_sid;
    public String logFlow;
    public String sceneId;

    public String roomName;

    /**
     * Gson fills this from either roomImg or roomImage, keeping the last one read if both appear,
     * and writes it back out as roomImg.
     */
    @SerializedName(value = "roomImg", alternate = "roomImage")
    public String roomImg;
    public String cover;
    public String dollDescImages;
    public String dollName = "";
    public String dollImage = "";
    public String dollId;

    //房间当前状态
    @Deprecated  //改为：restoreStatus 表示机器的状态：0 空状态  1 预约中，2 开抓中，3，游戏中
    public boolean isStart;

    public int isLiveShow;// 0 不显示，1 显示

    //显示在线人数
    public String audienceNum; // 在线人数

    //是否已预约
    public String orderd = "";

    //1、预约状态 2、等待接流中 3、游戏中
    @Deprecated
    public int restoreStatus;

    //是否可以关注 1.可以 0没关注
    public int subscribeStatus;

    //是否可以预约 0可以预约
    public int reserveFull;

    //订单id -- 用于保存订单的滑轮校准数据等
    public String orderId;

    //1.自动开抓  2手动开抓
    public int is_hd;

    //房间暴击活动数值
    public int roomFirstCatchShareAwardNumber;

    //跳转来源，1-开播后 2-抓到跳主页 3-自动开抓 4-用户中心  ；为空时为常规来源
    public int jumpFrom;

    //观看人数
    public String audience = "0";

    //是否连击中
    public boolean autoStart;

    //粉丝记录
    public boolean openFanShangRecord;


    /**
     * Shallow copy: every field is a primitive or an immutable String, so changing the copy never
     * affects the original.
     */
    @NonNull
    @Override
    public WaWaListInfo clone() throws CloneNotSupportedException {
        return (WaWaListInfo) super.clone();
    }

    /**
     * Reads status only, so status=0 with restoreStatus=3 still gives true.
     */
    public boolean isAdvanceNotice() {
        return status == 0;
    }

    /**
     * Uses the deprecated restoreStatus, where 3 or 667 gives true, while status=4 with
     * restoreStatus=0 gives false.
     */
    public boolean isGaming() {
        return restoreStatus == 3 || restoreStatus == 667;
    }
}

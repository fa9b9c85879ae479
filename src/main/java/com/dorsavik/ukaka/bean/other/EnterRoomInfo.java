/*
 * Groups room data in RoomInfo, gamer profile fields in RoomGamers and per-user state in RoomUser,
 * plus the top-level autoStart, fromType and openFanShangRecord values. isGaming combines
 * autoStart with RoomUser.status, and RoomInfo.isMixDoll turns the int isMix into a boolean. The
 * nested classes shown implement Serializable as well, because Java serialization of the outer
 * object also writes each nested object it references.
 */
package com.dorsavik.ukaka.bean.other;

import java.io.Serializable;
import java.util.List;

public class EnterRoomInfo implements Serializable {

    /**
     * isGaming is the only method here that dereferences one of these three references, and the
     * one it dereferences is user.
     */
    public RoomInfo roomInfo;
    public RoomGamers gamers;
    public RoomUser user;

    public boolean autoStart;

    public int fromType;

    public boolean openFanShangRecord;

    /**
     * Short-circuits: autoStart=true returns true without reading user. Otherwise user must be
     * non-null, and only status 3, 4 or 5 counts; for example, status=6 or status=2 returns false.
     */
    public boolean isGaming() {
        return autoStart || (user.status > 2 && user.status < 6);
    }

    public static class RoomInfo implements Serializable {
        public String anchorId;
        public String anchorTitle;
        public String name;
        public String dollCover;
        public String machineType;
        public String gameSid;
        public String sid1;
        public String sid2;
        public String score;
        public String dollId;
        public String roomId;
        public String fragmentScore;
        public int dollType;
        public String machineId;
        public String price;
        public List<String> message;
        public String resetTip;
        public String userAddrNotice;// 托管地址
        public String errorMsg;//滑轮错误信息
        public String tips;
        public String welfareTip;
        public String icon;
        public String clickNum;
        public String rename;
        public boolean collectionDoll;
        public boolean canCollect;
        /**
         * complianceInfo is itself Serializable, so it is written along with RoomInfo.
         */
        public ComplianceInfo complianceInfo;
        public int isGrab;
        public int catchType;
        public int isPutDoll;
        public int putCurrentNum;//0代表实时投币机
        public int putTargetNum;//0代表实时投币机
        public int isMix;//是不是混合抓
        public String guaranteedDisplayPosition;
        public int dayTrialNum;
        public int trialLimitNum;
        public int consecutiveCount; //连续购买坚持住的页面文案特殊处理
        public int callLimitTime; //召唤按钮展示倒计时
        public int callLeftTime; //是否展示召唤按钮且开始倒计时
        public int roomFirstCatchShareAwardNumber;

        public int mixDollNum;//混抓礼物区列表数量

        public int totalTradingValue;//兑币券总量
        public int currentTradingValue;//兑币券可用数量
        public String tradingValidTime;//兑币券过期时间

        public int roomSupportSelect;
        public int roomType;//0抓娃娃，1扭蛋，2搬豆，4渠道，6第三方引流
        public int roomAutoSelect;//自动选择第一个
        public boolean shutUp;//表示闭麦

        public int lightEyeType; //照瞳样式类型  0-红花样式 1-绿花样式 -- 搬豆不显示  如果是扭蛋只显示绿色的
        public int postageNum;//邮费折扣
        public int dollToDoll;//补抓机支持娃娃列表
        public int shareFreePlay;//显示豆分享抓提示显示的珠旋入口图标
        public int hitAward;//扭蛋机机金色游戏指示类型
        public int showFwIcon;
        public String fullBottomImg;

        public int shakePaws; //摇爪标识

        public int cameraSwitch;//倒立机入口 0显示1隐藏

        public int videoType;//0-本地，1-rtsp
        public int screenRoomType;//0特殊机器屏幕   1正常抓屏幕

        //腾讯sdk使用
        public String tencentAppId;
        public String tencentSign;

        /**
         * Only isMix == 1 yields true; 0, 2 or any other value is treated as not mixed.
         */
        public boolean isMixDoll() {
            return isMix == 1;
        }
    }

    public static class RoomUser implements Serializable {
        public String amount; //扭蛋币
        public String orderId;
        /**
         * EnterRoomInfo.isGaming treats 3, 4 and 5 as gaming; 6 and anything below 3 do not count.
         */
        public int status;//0直播中，1，呼叫排队中，2，撞中队列订阅指定娃娃，3，闲置中增加超时时间退出, 4,启动中，5，游戏中，6 手动控制等待中
        public int mutePermission;//用户自身区域是否能闭麦 0不 1能
        public boolean muted;//自己设置闭麦
        public int leftTime;

        public int subscribeNum;//=2（分数）  (自己排名 = 2)
        public int subscribeRank;//=9（当前等待人数）
        public int reviveAmount;//= 15 （领取复活礼物要几次扭蛋币）

        public int lastResult;

        public int callCheck; //是否展示召唤按钮  0-不展示 1-展示

        public int holdMachineType; //撞中队列订阅指定娃娃类型 -1 表示不是任何机器

        /**
         * Fully qualified so that it uses the bean.live BasicRewardEntity rather than the
         * same-named class in this package.
         */
        public com.dorsavik.ukaka.bean.live.BasicRewardEntity guaranteed;
        public String flow;
    }

    /**
     * Holds display fields only: avatar, username and nick.
     */
    public static class RoomGamers implements Serializable {
        public String avatar;
        public String username;
        public String nick;
    }

    /**
     * All fields are Strings, including frequency, so any numeric use needs parsing.
     */
    public static class ComplianceInfo implements Serializable {
        public String protocolUrl;
        public String protocolName;
        public String popePic;
        public String frequency;
        public String firstPopTxt;
        public String prizePoolDetail;
    }
}

/*
 * Bundles the data for entering a room: room details, charge info and the user's own state. Each
 * is a private field behind a getter and setter, and all are Serializable. EnterRoom.isMixDoll
 * combines three room flags into one mixed-machine check. EnterSelf, EnterRoom and PlayConfigInfo
 * are non-static inner classes, so each instance holds a reference to an EnterRoomBaseInfo.
 * ChargeInfo is a static nested class.
 */
package com.dorsavik.ukaka.bean.live;

import java.io.Serializable;
import java.util.List;

public class EnterRoomBaseInfo implements Serializable {
    /**
     * Unlike the other three members, tradingValidTime is a public field with no accessors.
     */
    public String tradingValidTime;
    private EnterRoom room;
    private ChargeInfo chargeInfo;
    private EnterSelf self;


    public ChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    public EnterRoom getRoom() {
        return room;
    }

    public EnterSelf getSelf() {
        return self;
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public void setRoom(EnterRoom r) {
        this.room = r;
    }

    public void setSelf(EnterSelf s) {
        this.self = s;
    }

    /**
     * Because ChargeInfo is static, it holds no reference to the enclosing object.
     */
    public static class ChargeInfo implements Serializable {

        public String chargeIcon;

        public NoviceHoldMachine noviceHoldMachine;

        /**
         * This nested NoviceHoldMachine is separate from
         * com.dorsavik.ukaka.bean.live.NoviceHoldMachine. It adds newUser, huaWeiImage and
         * windowImage, but has no holdMachineTime, type or isPromoteCharge.
         */
        public static class NoviceHoldMachine implements Serializable {
            public boolean isEndTime;
            public boolean newUser;
            public String aliImage, huaWeiImage, machineId, smallImageAli, smallImageWeiXin, productId, windowImage;
            public int zfbAward;
        }
    }


    /**
     * EnterSelf is an inner class, so it needs an EnterRoomBaseInfo instance to be created. Java
     * serialization of an EnterSelf also writes out that enclosing instance.
     */
    public class EnterSelf implements Serializable {
        private String amount, rank;
        private long nextUserTime;
        private boolean isNextUser;
        private boolean ordered;
        private boolean played;
        public boolean hasVipDiscount;
        public int coupon; //0-无  1-可领取 2-已领取 3-已使用 4-已过期
        /**
         * silverAmount, reversedDollId and pendant are public strings with no accessors.
         */
        public String silverAmount,reversedDollId,pendant; //爆金币数量

        public long getNextUserTime() {
            return nextUserTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getRank() {
            return rank;
        }

        /**
         * The field is named isNextUser, its getter reuses that name, and the setter is
         * setNextUser.
         */
        public boolean isNextUser() {
            return isNextUser;
        }

        public boolean isOrdered() {
            return ordered;
        }

        public boolean isPlayed() {
            return played;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setNextUser(boolean nextUser) {
            isNextUser = nextUser;
        }

        public void setNextUserTime(long nextUserTime) {
            this.nextUserTime = nextUserTime;
        }

        public void setOrdered(boolean ordered) {
            this.ordered = ordered;
        }

        public void setPlayed(boolean played) {
            this.played = played;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }

    /**
     * EnterRoom is also an inner class, with the same need for an enclosing instance. Some fields
     * are private with accessors, and the rest are public.
     */
    public class EnterRoom implements Serializable {
        private String id, price, machineId, status, sid1, sid2,
                nick, avatar, username, game_sid, reserve;
        public String doll_id, doll_name, flow, sharePic, crawPosition, icon, userAddrNotice;
        public int onePutDoll, isTrial, total_trading_value, current_trading_value,
                left_time, isGrab, isCollectionDoll, isPutDoll, maxReserveUserNum, vipLevel, score, mixCount;
        public boolean onlyOneTrial;
        /**
         * isMix has no getter or setter. It is only read through isMixDoll.
         */
        private int isMix;//0:不是混合娃娃机 1:是
        public PlayConfigInfo playConfig;
        public List<String> message;
        public int shareFreePlay, //0:无 1:有
                trialLimitNum, //试玩次数
                catchType,//抓取类型 0:默认  1：爆金张率  2:必下
                coinType,//0:支持银币和金币   1 :只支持金币  2:只支持 银币
                roomFirstCatchShareAwardNumber,  //分享钻石数量
                callLimitTime, //单位秒
                roomAutoSelect, //房间是否支持自动选择
                cameraSwitch,//0:关闭, 1:开启
                roomSupportSelect, //是否支持混抓模式
                callLeftTime;//剩余时间
        public String vip_price, hitAward, machineType, gamingDollId;
        public int vip_special;


        public String getAvatar() {
            return avatar;
        }

        public String getGame_sid() {
            return game_sid;
        }

        public String getId() {
            return id;
        }

        public String getMachineId() {
            return machineId;
        }

        public String getNick() {
            return nick;
        }

        public String getPrice() {
            return price;
        }

        public String getReserve() {
            return reserve;
        }

        public String getSid1() {
            return sid1;
        }

        public String getSid2() {
            return sid2;
        }

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGame_sid(String game_sid) {
            this.game_sid = game_sid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setReserve(String reserve) {
            this.reserve = reserve;
        }

        public void setSid1(String sid1) {
            this.sid1 = sid1;
        }

        public void setSid2(String sid2) {
            this.sid2 = sid2;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * isMix must be 1, and then either roomAutoSelect must be 0 or roomSupportSelect must be
         * 1. For example, isMix=1 and roomAutoSelect=0 gives true. isMix=1, roomAutoSelect=1 and
         * roomSupportSelect=0 gives false. With isMix=0 the result is false whatever the other two
         * are.
         */
        public boolean isMixDoll() {
            return isMix == 1 && (roomAutoSelect == 0 || roomSupportSelect == 1);
        }

    }



    /**
     * PlayConfigInfo has the same four fields as PlayTypeEntity but is a separate type. Being
     * inner, it is tied to an EnterRoomBaseInfo instance.
     */
    public class PlayConfigInfo implements Serializable {
        public String describe;//玩法描述
        public String bigGuideImg;//公众号大图片
        public String smallGuideImg;//小程序小图片
        public int playTypeId; //1:一爪一娃娃(默认方式) 2:混抓
    }
}

/*
 * Account payload for the logged-in user, kept Serializable so a Data can be written out whole. It
 * holds identity and session fields, profile text, a picture config, and a nested SwitchData of
 * server-set switches and texts, which itself nests CoinImgVo. The accessors add no logic beyond
 * isVip, and some of them pair with fields of a different name.
 */
package com.dorsavik.ukaka.bean.account;

import com.dorsavik.ukaka.bean.PictureConfigInfo;

import java.io.Serializable;

public class Data implements Serializable {

    public String amount;
    public String userId;
    public String phone;
    public String sessionId;
    public String avatar;
    public String nick;
    public String token;
    //是否使用新通道，默认使用新通道
    public boolean useNewStream = true;
    public long registerTime;
    public long nowTime;
    public PictureConfigInfo pictureConfigInfo;
    /**
     * Starts as an empty SwitchData, so reading switchData fields on a freshly built Data gives
     * defaults instead of a null dereference.
     */
    public SwitchData switchData = new SwitchData();

    // Fields of the older account reply, read by the old pay and customer-service code.
    public String sid;
    public int isvip;
    public int vipLevel;
    public long vip_expiry_time;
    public String silverAmount;
    public String miniAppId;
    public int wechatType;

    /**
     * Unset flags read false or 0. zfbType starts at 0, gameRecordShowNum at 100, the two alias
     * texts at empty strings, and guaranteedWinTipText at null.
     */
    public static class SwitchData implements Serializable {
        public boolean discountsPay;
        public String discountsDesc;
        public boolean audit;
        public int popFoldWechat;
        //第一次游玩是否需要弹出收藏公众号
        public int firstPopFoldWechat;
        public String wechatRuleUrl;
        public String payAppId;

        public boolean customerService;
        public String sensitiveWordVersion;
        public String addressVersion;
        public int wechatPay;

        public boolean youngPop;
        public String mchId;
        public String miniName;
        //0:表示打开拉起最新版支付宝  1表示拉起旧版支付宝
        public int zfbType = 0;
        //微信直接充值页面状态，1代表显示微信充值分组， 0代表不显示
        @Deprecated
        public int defaultSelectedPayType;

        public CoinImgVo coinImgVo = new CoinImgVo();
        //精彩推荐标签
        public String clawGrabAlias = "";
        //保底赢标签
        public String guaranteedWinAlias = "";
        //保底赢文案
        public String guaranteedWinTipText ;
        public String guaranteedWinRuleDesc;

        //用户是否需要二次确认修改昵称
        public boolean needHideNickSwitch;

        public boolean userAppLock;

        //当参与保底赢的房间连续N天未抓中,在房间内提示N天必中
        public int consecutiveCount;

        //当房间封面连续N天未中,在详情页提示次数(即该数字X+1天未中)
        public int keepTipNum;

        //当翻娃长度超过N时,显示当日倒数出货次数
        public int gameRecordShowNum=100;



        /**
         * Must stay Serializable: Java serialization of a Data walks into switchData and
         * coinImgVo, and throws NotSerializableException on any non-serializable object it
         * reaches.
         */
        public static class CoinImgVo implements Serializable {
            public String coinImg;
            public String roomCoinImg;
        }
    }

    /**
     * Writes userId, so bean tools see this setter and getUser_id as a property named user_id.
     */
    public void setUser_id(String user_id) {
        this.userId = user_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUser_id() {
        return userId;
    }

    /**
     * Declared as Object although phone is a String, so callers need toString or a cast to use it
     * as text.
     */
    public Object getPhone() {
        return phone;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public String getSid() {
        return sid;
    }

    public int getIsvip() {
        return isvip;
    }

    /**
     * Any positive isvip counts, so 1 or 3 give true, while 0 and negative values give false.
     */
    public boolean isVip() {
        return isvip > 0;
    }

}

/*
 * Builds the login request. The constructor copies device, app, network and push values from
 * global app state, and callers then set any third-party fields. toMap turns every non-null public
 * field into a string map keyed by field name, so it must run after all fields are set.
 */
package com.dorsavik.ukaka.bean.account;

import com.dorsavik.push.MixPushManager;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.util.APPUtils;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.util.HashMap;

public class LoginBean {

    /**
     * 登录类型 sysToken wechatToken qqToken aliToken
     */
    public String loginType = "sysToken";
    /**
     * 登录token
     */
    public String loginToken;
    /**
     * 第三方登录openid
     */
    public String openid;
    public String nickName;
    public String avatar;
    public String thirdToken;
    public String thirdType;
    /**
     * 推送相关状态
     */
    public String pushToken;
    /**
     * 用户设备号
     */
    public String imei;
    /**
     * 系统
     */
    public String system;
    /**
     * 网络：ipv6 / ipv4
     */
    public String ipv6;
    /**
     * 推送渠道
     */
    public String channelName;
    /**
     * 推送token
     */
    public String channelToken;
    /**
     * 请求索引：时间戳_随机字符
     */
    public String requestId;
    /**
     * 应用名称
     */
    public String appname;
    /**
     * 下载渠道
     */
    public String downFrom;
    /**
     * 应用版本号
     */
    public String version;
    /**
     * 应用平台
     */
    public String platform;
    public String huaweiUnionId;

    public String accessToken;
    /**
     * 手机运营商
     */
    public String phoneCarriers;

    public LoginBean() {
        // Copied only when App.myAccount and its data both exist; otherwise these three stay null
        // and toMap omits them.
        if (App.myAccount != null && App.myAccount.data != null) {
            this.loginToken = App.myAccount.data.token;
            this.nickName = App.myAccount.data.nick;
            this.avatar = App.myAccount.data.avatar;

        }
        this.ipv6 = App.ipv6;
        this.imei = MyConstants.IMEI;
        // Read from MMKV key message_red_dot with an empty-string fallback, which toMap still
        // sends since it is not null.
        this.pushToken = MMKV.defaultMMKV().decodeString("message_red_dot", "");
        this.channelName = MixPushManager.getInstance().getPushType();
        this.channelToken = MixPushManager.getInstance().getPushToken();
        // Epoch milliseconds, an underscore, then the result of getRandomCharAndNumr(2).
        this.requestId = System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2);
        // Needs App.mContext set before any LoginBean is built.
        this.appname = App.mContext.getString(R.string.my_app_name);
        this.downFrom = App.downLoadUrl;
        this.version = App.curVersion;
        this.platform = "Android";
        this.system = App.system;
        this.phoneCarriers = APPUtils.getPhoneCarriers();
    }

    public HashMap<String, String> toMap() {
        // getFields yields public fields only, inherited ones included, so a private field never
        // reaches the map.
        Field[] fields = this.getClass().getFields();
        HashMap<String, String> map = new HashMap<>();
        try {
            for (Field field : fields) {
                Object obj = field.get(this);
                if (field.get(this) != null) {
                    map.put(field.getName(), obj.toString());
                }
            }
        } catch (Exception e) {
            // On a reflection failure the map filled so far is returned.
            e.printStackTrace();
        }
        return map;
    }
}

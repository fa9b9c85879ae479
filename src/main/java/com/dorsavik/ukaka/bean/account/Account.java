package com.dorsavik.ukaka.bean.account;

import android.text.TextUtils;

import com.dorsavik.ukaka.BuildConfig;
import com.dorsavik.ukaka.module.app.App;

import java.io.Serializable;

/**
 * The signed-in account: the login reply (code, msg, data) as it is kept in App.myAccount and
 * cached as JSON under "save_my_account_data". The static helpers read App.myAccount.
 */
public class Account implements Serializable {

    /**
     * Pay channels the account may use, from none to all. Order matters: isAtLeast and the
     * callers' comparisons rely on it (Zfb and All include Alipay, Wx does not).
     */
    public enum PayType {
        /** 只有云闪付 */
        None,
        /** 仅微信 */
        Wx,
        /** 仅支付宝 */
        Zfb,
        /** 支付宝和微信 */
        All
    }

    public int code;
    public String msg;
    public Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    private static Data curData() {
        Account account = App.myAccount;
        return account == null ? null : account.data;
    }

    private static Data.SwitchData curSwitch() {
        Data data = curData();
        return data == null ? null : data.switchData;
    }

    public static String curUid() {
        Data data = curData();
        return data == null ? "" : data.userId;
    }

    public static String curSid() {
        Data data = curData();
        return data == null ? "" : data.sessionId;
    }

    /** Read by IMClient.start through reflection. */
    public static boolean isUseNewStream() {
        Data data = curData();
        return data != null && data.useNewStream;
    }

    public static String curNick() {
        Data data = curData();
        return data == null ? "" : data.nick;
    }

    public static String curAvatar() {
        Data data = curData();
        return data == null ? "" : data.avatar;
    }

    /**
     * The coin balance as the server sent it, "0" when there is none.
     */
    public static String getMyCoin() {
        Data data = curData();
        return data == null || TextUtils.isEmpty(data.amount) ? "0" : data.amount;
    }

    /**
     * True when there is no session id, so the user has to log in again.
     */
    public static boolean isSidInvalid() {
        return TextUtils.isEmpty(curSid());
    }

    /**
     * 青少年模式是否开启
     */
    public static boolean isYouthOpen() {
        Data.SwitchData switchData = curSwitch();
        return switchData != null && switchData.userAppLock;
    }

    /**
     * WeChat pay is offered when the server configured a WeChat pay type.
     */
    public static boolean payWxOpen() {
        return payWxType() != 0;
    }

    /**
     * The WeChat pay channel the server configured (wechatType of the pay config), 0 for none.
     */
    public static int payWxType() {
        Data.SwitchData switchData = curSwitch();
        return switchData == null ? 0 : switchData.wechatPay;
    }

    /**
     * While the app is under review (switchData.audit) only UnionPay is offered. Otherwise Alipay
     * always, and WeChat too when this build pays by WeChat and the server configured it.
     */
    public static PayType getPayType() {
        Data.SwitchData switchData = curSwitch();
        if (switchData != null && switchData.audit) {
            return PayType.None;
        }
        return BuildConfig.PAY_WX && payWxOpen() ? PayType.All : PayType.Zfb;
    }

    public static boolean isAtLeast(PayType payType) {
        return getPayType().compareTo(payType) >= 0;
    }

    @Override
    public String toString() {
        return "Account{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}

/*
 * Holds an order's id, amount and url. getMiniPath joins passLogin, the current user id, the
 * amount, the order id and a develop flag as key=value pairs separated by &.
 */
package com.dorsavik.ukaka.bean;

import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.module.app.AppConfig;

public class WxMiniOrderEntity {
    public String orderid;
    public String rmb;
    public String url;

    public String getMiniPath() {
        String miniPath = "";
        miniPath += "passLogin=2";
        miniPath += "&userid=" + Account.curUid();
        miniPath += "&price=" + rmb;
        miniPath += "&orderid=" + orderid;
        // develop is 0 only in the OPERATION environment; every other environment gives 1.
        miniPath += "&develop=" + (AppConfig.environment == AppConfig.Environment.OPERATION ? 0 : 1);
        return miniPath;
    }
}

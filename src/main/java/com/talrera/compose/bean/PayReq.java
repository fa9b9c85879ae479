package com.talrera.compose.bean;

import java.io.Serializable;

/**
 * An order to pay: what is bought (productId, productType) and how (payType). The public fields
 * are sent to the server as the order's parameters.
 */
public class PayReq implements Serializable {
    public String productId;
    /**
     * One of the PayChannel product types ("0" coin, "2" express, "3" hold machine, "5" mall...).
     */
    public String productType;
    /**
     * One of the PayChannel channel types (0 Ali, 1 WeChat, 2 WeChat H5, 3 WeChat mini, 22 ChinaPay...).
     */
    public int payType;
    /**
     * Filled with the failing response code when the order is refused.
     */
    public String site;
    public boolean ignore;
    public boolean isOpenPost;
    public boolean isShowMiniWxJump;
    public boolean isJumpAdultCheck;
    public boolean isRefreshWechatConfig;
    public String rmb;
    /**
     * Class whose static isMiniAppRunning() tells whether the mini-program screen is up.
     */
    public String className;
    private boolean checkOrderAfterPay = true;

    public PayReq() {
    }

    public boolean isCheckOrderAfterPay() {
        return checkOrderAfterPay;
    }

    public void setCheckOrderAfterPay(boolean checkOrderAfterPay) {
        this.checkOrderAfterPay = checkOrderAfterPay;
    }
}

/*
 * Mutable holder for one openid string, written and read through its accessor pair.
 */
package com.talrera.common.share.bean;

public class AuthResult {
    private String openid;

    //        openid：授权用户唯一标识
    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}

// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): not the vendor's code; only the members this app calls.
package com.bytedance.sdk.open.aweme.common.model;

/** The Douyin app's answer: errorCode 0 is success, -2 a cancel by the user. */
public abstract class BaseResp {
    public static final int ERROR_CODE_OK = 0;
    public static final int ERROR_CODE_CANCEL = -2;

    public int errorCode;
    public String errorMsg;

    public boolean isSuccess() {
        return errorCode == ERROR_CODE_OK;
    }
}

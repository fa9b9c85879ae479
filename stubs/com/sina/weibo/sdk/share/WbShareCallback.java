// Stand-in for the Weibo open SDK (com.sina.weibo.sdk): not the vendor's code; only the members this app calls.
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

/** Hears how a share to Weibo ended. */
public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}

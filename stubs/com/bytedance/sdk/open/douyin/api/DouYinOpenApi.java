// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): not the vendor's code; only the members this app calls.
package com.bytedance.sdk.open.douyin.api;

import com.bytedance.sdk.open.douyin.ShareToContact;

public interface DouYinOpenApi {
    /** Whether the installed Douyin app supports this api at this version. */
    boolean isSupportApi(int type, int api);

    /** True when the request was handed to the Douyin app. */
    boolean shareToContacts(ShareToContact.Request request);
}

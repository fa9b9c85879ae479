// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): not the vendor's code; only the members this app calls.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.ShareToContact;

public interface DouYinOpenApi {
    /** Whether the installed Douyin app supports this api at this version. */
    boolean isSupportApi(int type, int api);

    /** True when the request was handed to the Douyin app. */
    boolean shareToContacts(ShareToContact.Request request);

    /** Asks for a login; the answer comes to the app's douyinapi.DouYinEntryActivity. */
    boolean authorize(Authorization.Request request);

    /** Reads an answer the entry activity received; false when the intent holds none. */
    boolean handleIntent(Intent intent, IApiEventHandler handler);
}

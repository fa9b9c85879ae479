// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): not the vendor's code; only the members this app calls.
package com.bytedance.sdk.open.aweme.common.model;

/** A request handed to the Douyin app. */
public abstract class BaseReq {
}

// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): not the vendor's code; only the members this app calls.
package com.bytedance.sdk.open.aweme.base;

/** A Douyin mini app card: its app id, the page path and the id of an uploaded cover image. */
public class MicroAppObject implements IMediaObject {
    public String appId;
    public String path;
    public String imageId;
}

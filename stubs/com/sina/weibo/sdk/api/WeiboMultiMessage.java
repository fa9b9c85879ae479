// Stand-in for the Weibo open SDK (com.sina.weibo.sdk): not the vendor's code; only the members this app calls.
package com.sina.weibo.sdk.api;

/** A Weibo post: text and picture, either may be missing. */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}

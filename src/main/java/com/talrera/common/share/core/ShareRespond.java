package com.talrera.common.share.core;

/**
 * Result of a share, posted on the EventBus: code 1 complete, 2 cancel, 3 error.
 */
public class ShareRespond {
    public ShareManager.SharePlatform sharePlatform;
    public int code;
    public String msg;
}

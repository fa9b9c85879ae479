// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): not the vendor's code; only the members this app calls.
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.base.MediaContent;

public class ShareToContact {
    /** A share to Douyin friends: the content and a state echoed back with the answer. */
    public static class Request {
        public MediaContent mMediaContent;
        public String mState;
    }
}

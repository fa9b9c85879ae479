// Stand-in for the Tencent LiteAV / TRTC SDK: not the vendor's code; only the members this app calls.
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {
    /** result 0 means the licence was accepted; anything else is a refusal, with the reason. */
    public void onLicenceLoaded(int result, String reason) {
    }
}

// Stand-in for the Tencent LiteAV / TRTC SDK: not the vendor's code; only the members this app calls.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Holds the licence it is given. There is no licence server here, so every licence is refused. */
public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static volatile TXLiveBaseListener sListener;
    private String licenceUrl;
    private String licenceKey;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static void setListener(TXLiveBaseListener listener) {
        sListener = listener;
    }

    /** Reports the refusal on the main thread to whichever listener is set by then. */
    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TXLiveBaseListener listener = sListener;
                if (listener != null) {
                    listener.onLicenceLoaded(-1, "licence refused: no licence server in this build");
                }
            }
        });
    }
}

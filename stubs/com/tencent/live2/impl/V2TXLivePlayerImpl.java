// Stand-in for the Tencent LiteAV / TRTC SDK: not the vendor's code; only the members this app calls.
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the stream url, render view, properties and play state. It decodes nothing; a snapshot
 * is what the render view currently shows.
 */
public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> properties = new HashMap<>();
    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView renderView;
    private String url;
    private boolean playing;
    private boolean videoPaused;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public int setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
        return 0;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return 0;
    }

    @Override
    public int setProperty(String key, Object value) {
        properties.put(key, value);
        return 0;
    }

    /** -2 for an empty url. */
    @Override
    public int startLivePlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -2;
        }
        url = playUrl;
        playing = true;
        videoPaused = false;
        return 0;
    }

    @Override
    public int stopPlay() {
        playing = false;
        url = null;
        return 0;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return 0;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        return 0;
    }

    @Override
    public int snapshot() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap image = null;
                TXCloudVideoView view = renderView;
                if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                    image = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(image));
                }
                if (observer != null) {
                    observer.onSnapshotComplete(V2TXLivePlayerImpl.this, image);
                }
            }
        });
        return 0;
    }
}

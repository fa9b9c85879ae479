// Stand-in for the Tencent LiteAV / TRTC SDK: not the vendor's code; only the members this app calls.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A video-on-demand player that keeps its url, view and play state and reports, on the main
 * thread, that the video is prepared and begins playing; it decodes nothing, so it never ends.
 */
public class TXVodPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean autoPlay = true;
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private String url;
    private boolean playing;
    private boolean begun;
    /** Bumped by stopPlay and startVodPlay so events of an earlier play are dropped. */
    private int session;

    public TXVodPlayer(Context context) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** 0 when started, -1 for an empty url. */
    public int startVodPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        session++;
        url = playUrl;
        begun = false;
        playing = autoPlay;
        post(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
        if (autoPlay) {
            begin();
        }
        return 0;
    }

    private void begin() {
        begun = true;
        post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
    }

    private void post(final int event) {
        final int current = session;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (current == session && listener != null) {
                    listener.onPlayEvent(TXVodPlayer.this, event, new Bundle());
                }
            }
        });
    }

    public int stopPlay(boolean clearLastFrame) {
        session++;
        url = null;
        playing = false;
        begun = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url == null) {
            return;
        }
        playing = true;
        if (!begun) {
            begin();
        }
    }
}

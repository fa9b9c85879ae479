// Stand-in for the Tencent LiteAV / TRTC SDK: not the vendor's code; only the members this app calls.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** A live-stream player; every call answers 0 for success or a negative error code. */
public interface V2TXLivePlayer {
    int setObserver(V2TXLivePlayerObserver observer);

    int setRenderView(TXCloudVideoView view);

    int setProperty(String key, Object value);

    int startLivePlay(String url);

    int stopPlay();

    /** 1 while playing, else 0. */
    int isPlaying();

    int pauseVideo();

    int resumeVideo();

    /** Captures the current picture; the observer gets it in onSnapshotComplete. */
    int snapshot();
}

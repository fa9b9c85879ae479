package com.talrera.lib.media.player;

/**
 * What a music player tells about its playback.
 */
public interface IMusicPlayerCallback {
    void onMusicPlay();

    void onMusicProgressChanged(int progress);

    void onMusicPause();

    void onMusicStop();

    void onMusicError();
}

package com.talrera.lib.media.player;

import android.net.Uri;

/**
 * A music player: plays a file, a uri or a raw resource; positions are in milliseconds, the
 * duration in seconds.
 */
public interface IMusicPlayerEngine {
    void play(String path);

    void play(Uri uri);

    void play(int rawId);

    void pause();

    void resume();

    void stop();

    int getCurrentPosition();

    int getMusicDuration();

    boolean isLooping();

    boolean isPlaying();

    void seekTo(int millsPosition);

    void setLooping(boolean looping);

    String getMusicPath();
}

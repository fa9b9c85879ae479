package com.talrera.lib.media.recorder;

/**
 * A recorder: start, stop and release it; durations in milliseconds.
 */
public interface IAudioRecorderEngine {
    void start();

    void stop();

    void release();

    boolean isRecording();

    String getFilePath();

    int getMaxDuration();

    void setMaxDuration(int maxDuration);
}

/*
 * Receives a recorder's events: recording started, stopped with its file, errors, elapsed time,
 * amplitude, and maximum duration reached.
 */
package com.talrera.lib.media.recorder;

import java.io.File;

/**
 * What a recorder tells about its recording.
 */
public interface IAudioRecordCallback {
    void onRecording();

    void onRecordStop(File file);

    void onAudioError(AudioRecorder.ALAudioRecordErroCode errorCode);

    void onAudioProgressChanged(int recordingTime);

    void onAudioAmplitudeChanged(int amplitude);

    void onAudioMaxDurationReached();
}

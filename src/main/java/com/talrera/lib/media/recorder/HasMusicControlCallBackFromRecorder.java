/*
 * Wraps another IAudioRecordCallback, forwarding every event to it while starting
 * MusicControlService when recording begins and stopping it on stop, error or maximum duration.
 * Progress and amplitude pass through unchanged.
 */
package com.talrera.lib.media.recorder;

import android.content.Context;
import android.content.Intent;

import com.talrera.lib.utils.MusicControlService;

import java.io.File;

public class HasMusicControlCallBackFromRecorder implements IAudioRecordCallback {
    private final Context context;
    private final IAudioRecordCallback callback;

    public HasMusicControlCallBackFromRecorder(Context context, IAudioRecordCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onAudioAmplitudeChanged(int amplitude) {
        callback.onAudioAmplitudeChanged(amplitude);
    }

    @Override
    public void onAudioError(AudioRecorder.ALAudioRecordErroCode errorCode) {
        // AudioRecorder reports onRecordStop before onAudioError on recorder errors, so
        // stopService can run twice; stopping a service that is not running has no effect.
        context.stopService(new Intent(context, MusicControlService.class));
        callback.onAudioError(errorCode);
    }

    @Override
    public void onAudioMaxDurationReached() {
        context.stopService(new Intent(context, MusicControlService.class));
        callback.onAudioMaxDurationReached();
    }

    @Override
    public void onAudioProgressChanged(int recordingTime) {
        callback.onAudioProgressChanged(recordingTime);
    }

    @Override
    public void onRecordStop(File file) {
        context.stopService(new Intent(context, MusicControlService.class));
        callback.onRecordStop(file);
    }

    @Override
    public void onRecording() {
        // The service is started before the wrapped callback learns recording has begun.
        context.startService(new Intent(context, MusicControlService.class));
        callback.onRecording();
    }
}

/*
 * Adapts AdtsMixRecoder to the IAudioRecorderEngine interface, saving to a file named by the
 * current millisecond time inside the given directory. Each recorder event is re-posted to a
 * main-looper Handler before it reaches the caller's callback, so the callbacks run on the main
 * thread whichever thread raised them. Unless the callback is marked as needing no music control,
 * it is wrapped with the application context held by TalreraHttp.
 */
package com.talrera.lib.media.recorder;

import android.os.Handler;
import android.os.Looper;

import com.blackbean.cnmeach.newpack.util.audio.aac.recorder.ALAudioRecordCallback;
import com.talrera.lib.http.TalreraHttp;

import java.io.File;

public class AACAudioRecorder implements IAudioRecorderEngine {

    AdtsMixRecoder recorder;
    private final IAudioRecordCallback callback;

    Handler handler = new Handler(Looper.getMainLooper());

    String filePath;

    public AACAudioRecorder(String dirPath, int maxDurationRequest, IAudioRecordCallback callback) {
        // Example: dirPath "rec" at millisecond 1234 gives "rec/1234"; no extension is added.
        filePath = dirPath + "/" + System.currentTimeMillis();

        if (callback instanceof NoMusicControlCallBackFromRecorder) {
            this.callback = callback;
        } else {
            this.callback = new HasMusicControlCallBackFromRecorder(TalreraHttp.application, callback);
        }

        // Some events, such as write errors, come from the recorder's own thread, which is why
        // each one goes through the handler.
        recorder = new AdtsMixRecoder(filePath, new ALAudioRecordCallback() {
            @Override
            public void onRecordStop() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AACAudioRecorder.this.callback.onRecordStop(new File(filePath));
                    }
                });
            }

            @Override
            public void onRecording() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AACAudioRecorder.this.callback.onRecording();
                    }
                });
            }

            @Override
            public void onAudioError(final AudioRecorder.ALAudioRecordErroCode code) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AACAudioRecorder.this.callback.onAudioError(code);
                    }
                });
            }

            @Override
            public void onAudioProgressChanged(final int duration) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AACAudioRecorder.this.callback.onAudioProgressChanged(duration);
                    }
                });
            }

            @Override
            public void onAudioAmplitudeChanged(final int amplitude) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AACAudioRecorder.this.callback.onAudioAmplitudeChanged(amplitude);
                    }
                });
            }

            @Override
            public void onAudioMaxDurationReached() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AACAudioRecorder.this.callback.onAudioMaxDurationReached();
                    }
                });
            }
        });

        // Applied only after the recorder exists, because setMaxDuration writes through to it; the
        // value is in milliseconds.
        setMaxDuration(maxDurationRequest);
    }

    @Override
    public String getFilePath() {
        return recorder.savePath;
    }

    @Override
    public int getMaxDuration() {
        return recorder.getMaxDuration();
    }

    @Override
    public boolean isRecording() {
        return recorder.isWorking();
    }

    @Override
    public void release() {
        // After release the recorder field is null, so no other method of this object may be
        // called.
        recorder.stopWorking();
        recorder = null;
    }

    @Override
    public void setMaxDuration(int millSecond) {
        recorder.setMaxDuration(millSecond);
    }

    @Override
    public void start() {
        // A start while the recorder is already working is ignored by the recorder.
        recorder.startWorking();
    }

    @Override
    public void stop() {
        recorder.stopWorking();
    }

}

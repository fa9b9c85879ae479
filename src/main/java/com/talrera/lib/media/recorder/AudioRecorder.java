/*
 * Records microphone audio into a new timestamped AAC file under a save directory using Android's
 * MediaRecorder, and reports start, progress, amplitude, stop and errors to an
 * IAudioRecordCallback. start() goes through startRecording, which builds and prepares the
 * recorder on demand via prepareRecorder, starts it, then schedules two self-reposting runnables
 * on a Handler: an elapsed-seconds tick every 1000 ms and an amplitude poll every 250 ms.
 * stopRecording and release both stop and free the recorder and cancel those runnables;
 * stopRecording reports the file to the callback, while release drops the callback instead. The
 * maximum duration is a static field shared by every instance, with -1 meaning no limit.
 */
package com.talrera.lib.media.recorder;

import android.media.MediaRecorder;
import android.os.Handler;

import com.talrera.lib.utils.ALFileManager;
import com.talrera.lib.utils.ALSdcardManager;
import com.talrera.lib.utils.XXLog;

import java.io.File;

public class AudioRecorder implements IAudioRecorderEngine{
    public enum ALAudioRecordErroCode {
        AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL,
        AL_AUDIO_RECORD_TYPE_ERROR_NO_EXTENAL_STORAGE,
        AL_AUDIO_RECORD_TYPE_ERROR_UNKONW
    }

    /**
     * Maximum length in milliseconds, or -1 for none; being static, the three-argument constructor
     * and setMaxDuration change it for all instances at once.
     */
    public static int mMaxDuration = -1;

    private String saveDir;
    private MediaRecorder mediaRecorder;
    private Handler handler;
    private String filePath;
    private String fileName;
    private int elapsedSeconds;
    private boolean recording;
    private long startTime;
    private IAudioRecordCallback callback;
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Elapsed time is measured from startTime and clamped to the limit, e.g. 2500 ms
            // elapsed with a 2000 ms limit reports 2 seconds, and without a limit also 2 (integer
            // division).
            long duration = System.currentTimeMillis() - startTime;
            if (mMaxDuration != -1 && duration > mMaxDuration) {
                duration = mMaxDuration;
            }
            elapsedSeconds = (int) (duration / 1000);
            if (callback != null && mediaRecorder != null) {
                callback.onAudioProgressChanged(elapsedSeconds);
            }
            // Reposts itself until removeCallbacks in startRecording, stopRecording or release
            // cancels it.
            handler.postDelayed(this, 1000);
        }
    };

    private Runnable amplitudeRunnable = new Runnable() {
        @Override
        public void run() {
            // The recorder check keeps this poll from reading amplitude once the recorder has been
            // released and nulled.
            if (callback != null && mediaRecorder != null) {
                callback.onAudioAmplitudeChanged(mediaRecorder.getMaxAmplitude());
            }
            handler.postDelayed(this, 250);
        }
    };

    public AudioRecorder(String saveDir, IAudioRecordCallback callback) {
        this.saveDir = saveDir;
        // The no-argument Handler binds to the constructing thread's Looper, so both runnables run
        // on that thread.
        this.handler = new Handler();
        this.callback = callback;
    }

    public AudioRecorder(String saveDir, int maxDuration, IAudioRecordCallback callback) {
        this.saveDir = saveDir;
        this.handler = new Handler();
        this.callback = callback;
        mMaxDuration = maxDuration;
    }
    
    /**
     * On every failure path mediaRecorder is left null, which is the signal startRecording checks
     * after calling this. The setter order (source, format, encoder, output file, then prepare) is
     * the order MediaRecorder requires.
     */
    private void prepareRecorder() {
        /** 判断sdcard是否可用  */
        if (!ALSdcardManager.isExtStorageAvailable()) {
            if (callback != null) {
                callback.onAudioError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_NO_EXTENAL_STORAGE);
            }
            return;
        }


        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        } catch (Exception e) {
            // Release before nulling so the native recorder is not leaked when the microphone
            // source cannot be set.
            mediaRecorder.release();
            mediaRecorder = null;
            if (callback != null) {
                callback.onAudioError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL);
            }
            return;
        }
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        if (mMaxDuration != -1) {
            mediaRecorder.setMaxDuration(mMaxDuration);
        }

        /*
       create the folder if it does not exist
        */
        File file = new File(saveDir);
        if (!ALFileManager.isFileExsit(saveDir)) {
            file.mkdirs();
        }

        // A millisecond timestamp gives each preparation its own file; filePath is only ever
        // updated here.
        fileName = "audio_" + System.currentTimeMillis() + ".aac";
        file = new File(file, fileName);
        // Registers the file for deletion when the JVM exits normally.
        file.deleteOnExit();
        filePath = file.getAbsolutePath();
        mediaRecorder.setOutputFile(file.getAbsolutePath());

        mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mediaRecorder, int i, int i2) {
                // Stopping first means the callback receives onRecordStop before onAudioError.
                stopRecording();
                if (callback != null) {
                    callback.onAudioError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
                }
            }
        });

        mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mediaRecorder, int i, int i2) {
                // Any info event stops recording, not only max duration; for max duration the
                // callback then gets a final progress of the limit in seconds (60000 ms gives 60)
                // followed by onAudioMaxDurationReached.
                stopRecording();
                if (i == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    if (callback != null) {
                        callback.onAudioProgressChanged(mMaxDuration / 1000);
                        callback.onAudioMaxDurationReached();
                    }
                }
            }
        });

        try {
            mediaRecorder.prepare();
        } catch (Exception e1) {
            mediaRecorder.release();
            mediaRecorder = null;
            if(callback != null){
                callback.onAudioError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL);
            }
        }
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // Guards against a second start while already recording.
        if (recording) {
            return;
        }

        if (mediaRecorder == null) {
            prepareRecorder();
        }
        // Re-checked because prepareRecorder may have failed and left the recorder null.
        if (mediaRecorder == null) {
            return;
        }

        XXLog.e("the path is:" + saveDir + fileName);
        // Set before start() and reverted in the catch, so the flag is true only if start
        // succeeds.
        recording = true;
        try {
            mediaRecorder.start();
        } catch (Exception e) {
            recording = false;
            mediaRecorder.release();
            mediaRecorder = null;
            if (callback != null) {
                callback.onAudioError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL);
            }
            return;
        }
        if (callback != null) {
            callback.onRecording();
        }
        // Clearing any queued runnables first ensures only one chain of each keeps running.
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(amplitudeRunnable);
        // Shows 1 until the first tick, 1000 ms later, replaces it with the measured value.
        elapsedSeconds = 1;
        startTime = System.currentTimeMillis();
        handler.postDelayed(progressRunnable, 1000);
        handler.postDelayed(amplitudeRunnable, 250);
    }

    /**
     * 停止录音
     */
    private void stopRecording() {
        // Without a prepared recorder nothing happens, including no onRecordStop.
        if (mediaRecorder == null) {
            return;
        }
        recording = false;
        if (mediaRecorder != null) {
            try {
                // A stop failure is only logged, so release still runs and the recorder is still
                // nulled.
                mediaRecorder.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                mediaRecorder.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            mediaRecorder = null;
        }
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(amplitudeRunnable);
        if (callback != null) {
            // Reports the most recently prepared file path, even when stop() threw.
            callback.onRecordStop(new File(getFilePath()));
        }
    }

    /**
     * 获取音频文件路径
     */
    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public int getMaxDuration() {
        return mMaxDuration;
    }

    /**
     * 是否正在录音
     */
    @Override
    public boolean isRecording() {
        return recording;
    }

    /**
     * 释放录音相关资源
     */
    @Override
    public void release() {
        // Unlike stopRecording this sends no onRecordStop; the callback is cleared, so a later
        // start on this instance reports nothing.
        recording = false;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                mediaRecorder.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            mediaRecorder = null;
        }
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(amplitudeRunnable);
        callback = null;
    }

    @Override
    public void setMaxDuration(int maxDuration) {
        // Affects the progress clamp at once, but MediaRecorder's own limit only on the next
        // prepareRecorder.
        mMaxDuration = maxDuration;
    }

    /**
     * 开始录音
     */
    @Override
    public void start() {
        startRecording();
    }

    /**
     * 停止录音
     */
    @Override
    public void stop() {
        stopRecording();
    }

}

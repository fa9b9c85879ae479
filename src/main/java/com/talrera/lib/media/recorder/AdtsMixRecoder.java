/*
 * Records microphone PCM through AudioRecord, encodes it with an AdtsEncoder and appends the
 * encoded bytes to savePath. startWorking sets up the encoder, derives the buffer sizes from it
 * and starts capture; a MixRecordThread then loops read, encode and write while working is true,
 * and on exit releases the AudioRecord and the encoder. A Handler posts a one-second progress
 * tick, which can stop recording at maxDuration, and a quarter-second amplitude tick. stopWorking
 * clears working and closes the output stream under the recorder's lock, the same lock the writer
 * holds.
 */
package com.talrera.lib.media.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.blackbean.cnmeach.newpack.util.audio.aac.recorder.ALAudioRecordCallback;
import com.blackbean.cnmeach.newpack.util.audio.aac.recorder.AdtsEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AdtsMixRecoder {
    public static final String TAG = "AdtsMixRecoder";

    /* 音频采样类 */
    public static class AudioParameter {
        public static final int ENCODING_PCM_8BIT = 8;
        public static final int ENCODING_PCM_16BIT = 16;
        public static final int CHANNEL_MONO = 1;
        public static final int CHANNEL_STEREO = 2;
        public static final int SAMPLE_RATE_44100HZ = 44100;

        /**
         * The defaults of 44100 Hz, stereo and 16 bit pass validateFormat, so the no-argument
         * constructor can skip the check.
         */
        protected int sampleRateInHz = SAMPLE_RATE_44100HZ;
        protected int channels = CHANNEL_STEREO;
        protected int bitPerSample = ENCODING_PCM_16BIT;

        public AudioParameter() {
            super();
        }

        public AudioParameter(int sampleRateInHz, int channels, int bitPerSample) {
            super();
            validateFormat(sampleRateInHz, channels, bitPerSample);
            this.sampleRateInHz = sampleRateInHz;
            this.channels = channels;
            this.bitPerSample = bitPerSample;
        }

        public int getSampleRateInHz() {
            return sampleRateInHz;
        }

        public int getChannels() {
            return channels;
        }

        public int getBitPerSample() {
            return bitPerSample;
        }

        private static void validateFormat(int sampleRateInHz, int channels, int bitPerSample) {
            // Only 44100 Hz, 1 or 2 channels and 8 or 16 bits per sample are accepted; anything
            // else throws IllegalArgumentException before any field is set.
            if (sampleRateInHz != SAMPLE_RATE_44100HZ)
                throw new IllegalArgumentException(String.format("sample rate %sHz is not suported.", sampleRateInHz));

            if (channels != CHANNEL_MONO && channels != CHANNEL_STEREO)
                throw new IllegalArgumentException(String.format("%s channel(s) is not suported.", channels));

            if (bitPerSample != ENCODING_PCM_8BIT && bitPerSample != ENCODING_PCM_16BIT)
                throw new IllegalArgumentException(String.format("%sbit/sample is not suported.", bitPerSample));
        }
    }

    /* 音频采样率参数 */
    private AudioParameter audioParameter = null;

    /* 缓存 */
    private int bufferSize = 4096;
    /**
     * Starting values only; startWorking replaces both from the encoder's input size, and each
     * read fills half of it.
     */
    private int halfBufferSize = bufferSize / 2;
    /**
     * working spans startWorking to stopWorking and keeps the record thread alive; recording marks
     * an active capture and gates each read and write.
     */
    private boolean working = false;
    private boolean recording = false;

    /* 音频录制 */
    private AudioRecord audioRecord = null;
    private MixRecordThread recordThread = null;

    /* AAC 编码器 */
    private AdtsEncoder encoder = null;

    /* 录制音频的总时长 */
    private int elapsedSeconds;

    /* 本次录制的最大时长(以毫秒为单位) */
    private int maxDuration = -1;

    /**
     * Bound to the looper of the thread that constructs the recorder; both ticks run there.
     */
    private Handler handler = new Handler();

    /* 音频录制的回调 */
    private ALAudioRecordCallback callback;

    /**
     * 输出文件位置
     */
    public String savePath;
    private int amplitude = 0;
    /* 用于更新UI的 */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (callback != null)
                callback.onAudioProgressChanged(elapsedSeconds);

            // Example: with maxDuration 60000 the tick that reports 60 matches and stops
            // recording; with the default -1 no tick matches and there is no limit.
            if (elapsedSeconds * 1000 == maxDuration) {
                if (callback != null)
                    callback.onAudioMaxDurationReached();
                stopWorking();
                return;
            }

            elapsedSeconds++;
            handler.postDelayed(this, 1000);
        }
    };

    private Runnable amplitudeRunnable = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                // The value sent is a counter, not a measurement: it goes 0, 2000, up to 32000
                // every 250 ms, then the step to 34000 exceeds 32768 and it wraps to 0.
                callback.onAudioAmplitudeChanged(amplitude);
                amplitude += 2000;
                if (amplitude > 32 * 1024) {
                    amplitude = 0;
                }
            }
            handler.postDelayed(this, 250);
        }
    };

    public AdtsMixRecoder(AudioParameter audioParameter, ALAudioRecordCallback callback) {
        super();
        this.audioParameter = audioParameter;
        this.callback = callback;
    }

    public AdtsMixRecoder(String savePath, ALAudioRecordCallback callback) {
        super();
        this.audioParameter = new AudioParameter();
        this.savePath = savePath;

        this.callback = callback;
    }

    private void initEncoder() {
        encoder = new AdtsEncoder();
        // Sample rate, channels and bits come from audioParameter; the buffer sizes are read from
        // this encoder afterwards, so it has to exist before initAudioRecord.
        encoder.init(audioParameter.getSampleRateInHz(), audioParameter.getChannels(), audioParameter.getBitPerSample(), 1, 24000);
    }

    private void initAudioRecord() {
        int channelInConfig;
        if (audioParameter.channels == AudioParameter.CHANNEL_MONO) {
            channelInConfig = AudioFormat.CHANNEL_IN_MONO;
        } else if (audioParameter.channels == AudioParameter.CHANNEL_STEREO) {
            channelInConfig = AudioFormat.CHANNEL_IN_STEREO;
        } else {
            throw new IllegalArgumentException("only suport MONO and STEREO.");
        }

        int audioFormat;
        if (audioParameter.bitPerSample == AudioParameter.ENCODING_PCM_16BIT) {
            audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        } else if (audioParameter.bitPerSample == AudioParameter.ENCODING_PCM_8BIT) {
            audioFormat = AudioFormat.ENCODING_PCM_8BIT;
        } else {
            throw new IllegalArgumentException("only suport 8bit and 16bit pcm encoding.");
        }

        // The platform minimum is raised to halfBufferSize so the record buffer holds at least one
        // full read.
        int recordBufferSize = AudioRecord.getMinBufferSize(audioParameter.sampleRateInHz, channelInConfig, audioFormat);

        if (recordBufferSize < halfBufferSize)
            recordBufferSize = halfBufferSize;

        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, audioParameter.sampleRateInHz, channelInConfig, audioFormat, recordBufferSize);
    }

    private void releaseEncoder() {
        if (encoder == null)
            return;
        encoder.close();
        encoder = null;
    }

    private void releaseAudioRecord() {
        if (audioRecord == null)
            return;

        try {
            // If stop throws IllegalStateException, release still runs and the field is still
            // cleared.
            audioRecord.stop();
        } catch (IllegalStateException e) {
        }
        audioRecord.release();

        audioRecord = null;
    }

    private class MixRecordThread extends Thread {

        @Override
        public void run() {
            byte[] buffer = new byte[halfBufferSize];
            byte[] data = new byte[halfBufferSize];

            // Until recording becomes true each pass exits at once and the thread only yields, so
            // the thread can be started before startRecording.
            while (working) {
                // do-while(false) gives a single pass that break can leave early.
                do {
                    if (!recording)
                        break;

                    // If the record is cleared mid-session, the pass ends and the loop carries on
                    // until working goes false.
                    if (audioRecord == null)
                        break;

                    // The returned length is passed to encode, which fills data and returns the
                    // count of encoded bytes.
                    int len = audioRecord.read(buffer, 0, halfBufferSize);

                    int size = encoder.encode(data, buffer, len);

                    // Parent directories and the file are made on any pass where they are missing;
                    // the stream itself opens lazily on the first non-empty write.
                    File file = new File(savePath);
                    file.getParentFile().mkdirs();
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // Holding the recorder's lock and rechecking recording means no write runs
                        // against a stream that stopCapture is closing; bytes encoded after stop
                        // are dropped.
                        synchronized (AdtsMixRecoder.this) {
                            if (size > 0 && recording) {
                                if (outputStream == null) {
                                    outputStream = new FileOutputStream(file);
                                }
                                outputStream.write(data, 0, size);
                                outputStream.flush();
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();

                        // A write failure is reported on this thread with the unknown-error code,
                        // and the loop carries on.
                        if (callback != null)
                            callback.onAudioError(AudioRecorder.ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
                    }
                    break;
                } while (false);

                Thread.yield();
            }

            // Release happens here on the record thread once the loop ends, not in stopWorking.
            releaseAudioRecord();
            releaseEncoder();
        }
    }

    /**
     * 开始录制
     */
    private void beginCapture() {
        if (!working || recording)
            return;

        if (audioRecord == null)
            initAudioRecord();
        recordThread = new MixRecordThread();
        recordThread.start();

        recording = true;

        try {
            // If startRecording fails, a fresh AudioRecord is built and tried once more; a second
            // failure clears both flags so the thread exits, and reports an error.
            audioRecord.startRecording();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            releaseAudioRecord();
            initAudioRecord();

            try {
                audioRecord.startRecording();
            } catch (IllegalStateException e) {
                releaseAudioRecord();
                recording = false;
                working = false;

                if (callback != null)
                    callback.onAudioError(AudioRecorder.ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);

                return;
            }
        }

        if (callback != null)
            callback.onRecording();

        // Removing pending ticks first keeps a single chain of each.
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(amplitudeRunnable);
        // Counting starts at 1 with the first tick one second later, so the reported values 1, 2,
        // 3 match the seconds recorded.
        elapsedSeconds = 1;
        handler.postDelayed(progressRunnable, 1000);
        handler.postDelayed(amplitudeRunnable, 250);
    }

    FileOutputStream outputStream = null;

    /**
     * 结束录制
     */
    private void stopCapture() {
        // Clearing recording first makes the writer skip further writes before the stream is
        // closed.
        recording = false;

        // A local copy is used because the record thread can null the field while this runs.
        AudioRecord record = audioRecord;
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException e) {
            }
        }

        synchronized (this) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                outputStream = null;
            }
        }

        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(amplitudeRunnable);

        if (callback != null)
            callback.onRecordStop();
    }

    public int getmMaxDuration() {
        return maxDuration;
    }

    public void setmMaxDuration(int mMaxDuration) {
        this.maxDuration = mMaxDuration;
    }

    /**
     * 开始录制
     */
    public void startWorking() {
        if (working)
            return;

        working = true;
        initEncoder();

        // Example: an encoder input size of 4096 bytes gives reads of 2048 bytes; this comes
        // before initAudioRecord, which sizes its buffer from halfBufferSize.
        bufferSize = encoder.getInputSizeInBytes();
        halfBufferSize = bufferSize / 2;

        try {
            // beginCapture builds an AudioRecord only when none exists, so the one made here is
            // used.
            initAudioRecord();
            beginCapture();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 停止录制
     */
    public void stopWorking() {
        // The amplitude counter resets even when not working, so the next amplitude tick starts
        // from 0.
        amplitude = 0;
        if (!working)
            return;

        // Clearing working ends the record thread's loop, which then releases the AudioRecord and
        // the encoder.
        working = false;

        try {
            stopCapture();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 获取最大录制时长
     */
    public int getMaxDuration() {
        return maxDuration;
    }

    /**
     * 设置最大录制时长
     */
    public void setMaxDuration(int maxDuration) {
        // In milliseconds; compared with elapsedSeconds * 1000 on every progress tick, so a change
        // takes effect during a recording too.
        this.maxDuration = maxDuration;
    }

    /**
     * 判断是否正在录制
     */
    public boolean isWorking() {
        return working;
    }

    /**
     * event notification
     */
    public interface OnNotificationListener {
        public void onTrackEnd(AdtsMixRecoder recorder, int offsetInMs);

        public void onStopWorking(AdtsMixRecoder recorder);
    }

    public void setCallback(ALAudioRecordCallback callback) {
        this.callback = callback;
    }

}

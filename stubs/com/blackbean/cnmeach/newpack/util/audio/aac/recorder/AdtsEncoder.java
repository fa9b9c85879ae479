// Stand-in for the AAC recorder library (com.blackbean.cnmeach...aac.recorder): not the vendor's code; only the members this app calls.
package com.blackbean.cnmeach.newpack.util.audio.aac.recorder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Encodes PCM into an AAC-LC stream of ADTS frames, using the platform's AAC encoder
 * (MediaCodec). Each frame gets the 7-byte ADTS header (no CRC) defined by ISO/IEC 13818-7.
 */
public class AdtsEncoder {
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    private static final int SAMPLES_PER_FRAME = 1024;

    private MediaCodec codec;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    /** Encoded frames not yet handed out by encode. */
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private int sampleRate;
    private int channels = 1;
    private int bitsPerSample = 16;
    private int frequencyIndex;
    private long samplesQueued;

    /**
     * Starts the encoder. mode: passed on by the caller (1 in this app); its meaning is not known
     * here and it is not used.
     */
    public void init(int sampleRate, int channels, int bitsPerSample, int mode, int bitRate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        frequencyIndex = 4;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) {
                frequencyIndex = i;
            }
        }
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, SAMPLES_PER_FRAME * 2 * channels * 2);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
        } catch (Exception e) {
            close();
        }
    }

    /** The PCM bytes of two AAC frames: the amount the caller reads at a time is derived from it. */
    public int getInputSizeInBytes() {
        return 2 * SAMPLES_PER_FRAME * channels * bitsPerSample / 8;
    }

    /**
     * Feeds len bytes of PCM from in and copies the encoded ADTS bytes that are ready into out.
     * Returns how many bytes were written (0 when none are ready yet), or -1 when the encoder
     * could not be started.
     */
    public int encode(byte[] out, byte[] in, int len) {
        if (codec == null) {
            return -1;
        }
        try {
            if (len > 0) {
                feed(bitsPerSample == 8 ? to16Bit(in, len) : in, bitsPerSample == 8 ? len * 2 : len);
            }
            drain();
        } catch (IllegalStateException e) {
            return -1;
        }
        byte[] ready = pending.toByteArray();
        int n = Math.min(ready.length, out.length);
        System.arraycopy(ready, 0, out, 0, n);
        pending.reset();
        pending.write(ready, n, ready.length - n);
        return n;
    }

    private void feed(byte[] pcm, int length) {
        int offset = 0;
        while (offset < length) {
            int index = codec.dequeueInputBuffer(10000);
            if (index < 0) {
                return;
            }
            ByteBuffer buffer = codec.getInputBuffer(index);
            buffer.clear();
            int n = Math.min(buffer.remaining(), length - offset);
            buffer.put(pcm, offset, n);
            long timeUs = samplesQueued * 1000000L / sampleRate;
            codec.queueInputBuffer(index, 0, n, timeUs, 0);
            samplesQueued += n / (2 * channels);
            offset += n;
        }
    }

    private void drain() {
        while (true) {
            int index = codec.dequeueOutputBuffer(info, 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return;
            }
            if (index < 0) {
                continue;
            }
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                ByteBuffer buffer = codec.getOutputBuffer(index);
                byte[] frame = new byte[info.size];
                buffer.position(info.offset);
                buffer.get(frame);
                writeAdtsHeader(frame.length + 7);
                pending.write(frame, 0, frame.length);
            }
            codec.releaseOutputBuffer(index, false);
        }
    }

    private void writeAdtsHeader(int frameLength) {
        int profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC; // object type 2, written as 1
        pending.write(0xFF);
        pending.write(0xF1); // syncword end, MPEG-4, layer 0, no CRC
        pending.write(((profile - 1) << 6) | (frequencyIndex << 2) | (channels >> 2));
        pending.write(((channels & 3) << 6) | (frameLength >> 11));
        pending.write((frameLength >> 3) & 0xFF);
        pending.write(((frameLength & 7) << 5) | 0x1F);
        pending.write(0xFC);
    }

    private static byte[] to16Bit(byte[] in, int len) {
        byte[] out = new byte[len * 2];
        for (int i = 0; i < len; i++) {
            int sample = ((in[i] & 0xFF) - 128) << 8;
            out[2 * i] = (byte) sample;
            out[2 * i + 1] = (byte) (sample >> 8);
        }
        return out;
    }

    public void close() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            codec.release();
            codec = null;
        }
    }
}

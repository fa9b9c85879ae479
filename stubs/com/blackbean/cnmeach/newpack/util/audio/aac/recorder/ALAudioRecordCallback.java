// Stand-in for the AAC recorder library (com.blackbean.cnmeach...aac.recorder): not the vendor's code; only the members this app calls.
package com.blackbean.cnmeach.newpack.util.audio.aac.recorder;

import com.talrera.lib.media.recorder.AudioRecorder;

/** What a recorder reports while recording. */
public interface ALAudioRecordCallback {
    void onRecordStop();

    void onRecording();

    void onAudioError(AudioRecorder.ALAudioRecordErroCode code);

    /** Elapsed whole seconds. */
    void onAudioProgressChanged(int duration);

    void onAudioAmplitudeChanged(int amplitude);

    void onAudioMaxDurationReached();
}

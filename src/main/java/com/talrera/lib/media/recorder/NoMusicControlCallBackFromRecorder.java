package com.talrera.lib.media.recorder;

/**
 * A recorder callback that leaves other apps' music alone (it is not wrapped with the music
 * control).
 */
public interface NoMusicControlCallBackFromRecorder extends IAudioRecordCallback {
}

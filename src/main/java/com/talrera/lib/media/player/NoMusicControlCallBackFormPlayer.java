package com.talrera.lib.media.player;

/**
 * A player callback that leaves other apps' music alone (MusicPlayer does not wrap it with the
 * music control).
 */
public interface NoMusicControlCallBackFormPlayer extends IMusicPlayerCallback {
}

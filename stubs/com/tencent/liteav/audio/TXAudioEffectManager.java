// Stand-in for the Tencent LiteAV / TRTC SDK: not the vendor's code; only the members this app calls.
package com.tencent.liteav.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.SparseArray;
import android.util.SparseIntArray;

/** Plays background music files on this device through MediaPlayer, one player per music id. */
public class TXAudioEffectManager {
    private final SparseArray<MediaPlayer> players = new SparseArray<>();
    private final SparseIntArray volumes = new SparseIntArray();

    public TXAudioEffectManager(Context context) {
    }

    /** A music file to play; publish says whether it would also be sent to the room. */
    public static class AudioMusicParam {
        public int id;
        public String path;
        public boolean publish;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    /** Starts the file, replacing what plays under the same id; false if it cannot be played. */
    public boolean startPlayMusic(AudioMusicParam param) {
        stopPlayMusic(param.id);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(param.path);
            float volume = volumes.get(param.id, 100) / 100f;
            player.setVolume(volume, volume);
            player.prepare();
            player.start();
        } catch (Exception e) {
            player.release();
            return false;
        }
        players.put(param.id, player);
        return true;
    }

    public void stopPlayMusic(int id) {
        MediaPlayer player = players.get(id);
        if (player != null) {
            players.remove(id);
            player.release();
        }
    }

    /** volume: 0 (silent) to 100 (full); applies now and to later plays of this id. */
    public void setMusicPlayoutVolume(int id, int volume) {
        volumes.put(id, volume);
        MediaPlayer player = players.get(id);
        if (player != null) {
            player.setVolume(volume / 100f, volume / 100f);
        }
    }
}

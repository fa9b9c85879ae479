// Stand-in for ijkplayer (tv.danmaku.ijk.media.player): not the vendor's code; only the members this app calls.
package tv.danmaku.ijk.media.player;

/** A media player; the listeners it reports to. */
public interface IMediaPlayer {
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer player);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer player, int what, int extra);
    }
}

/*
 * Reflects one page's playback state in its views. It hides the play icon and cover when playback
 * begins or is prepared, and shows the icon again when playback ends. Each listener is tied to the
 * single holder whose bind created its player.
 */
package com.dorsavik.ukaka.module.hightlight

import android.os.Bundle
import android.view.View

import com.dorsavik.ukaka.util.LogUtil
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer

class PlayEventListener(private val holder: HighlightVideoActivity.VideoAdapter.VideoViewHolder, private val adapter: HighlightVideoActivity.VideoAdapter) : ITXVodPlayListener {
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, bundle: Bundle?) {
        LogUtil.dx("initPlayer event=$event position=" + holder.layoutPosition + " activePlayers-size=" + adapter.activePlayers.size + "}")
        when (event) {
            // Either event hides both views, whichever arrives first.
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN, TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED -> {
                holder.ivPlayIcon.visibility = View.GONE
                holder.cover.visibility = View.GONE
            }
            TXLiveConstants.PLAY_EVT_PLAY_END -> holder.ivPlayIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Network status reports are ignored.
     */
    override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {
    }
}

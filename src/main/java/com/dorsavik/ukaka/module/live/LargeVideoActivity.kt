/*
 * Full-screen video player screen. start() passes the video address as the "value" extra, and
 * initData() builds one TXVodPlayer bound to the layout's video view and starts loading that
 * address. The play button, progress bar and lifecycle callbacks then all drive that single
 * player. The activated state of ivPlay acts as the shared flag for whether the user wants
 * playback: the end event clears it, a click flips it, and onResume reads it to decide whether to
 * resume.
 */
package com.dorsavik.ukaka.module.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorsavik.ukaka.databinding.AcLargeVideoBinding
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

class LargeVideoActivity : BaseKtActivity<AcLargeVideoBinding>() {

    companion object {

        @JvmStatic
        fun start(context: Context, path: String) {
            val intent = Intent(context, LargeVideoActivity::class.java)
            intent.putExtra("value", path)
            context.startActivity(intent)
        }
    }

    /**
     * Created in initData and released in onDestroy; while it is null the safe calls make the
     * lifecycle callbacks do nothing.
     */
    private var txVodPlayer: TXVodPlayer? = null

    private var videoUrl: String? = null

    override fun initData() {
        super.initData()
        viewBinding?.apply {
            videoUrl = intent.getStringExtra("value")
            txVodPlayer = TXVodPlayer(this@LargeVideoActivity)
            txVodPlayer?.setPlayerView(this.video)
            txVodPlayer?.setAutoPlay(false)
            txVodPlayer?.setVodListener(object : ITXVodPlayListener {
                override fun onPlayEvent(player: TXVodPlayer?, i: Int, param: Bundle) {
                    when (i) {
                        // 播放结束
                        2006 -> {
                            ivPlay.isActivated = false
                        }

                        // 播放进度
                        2005 -> {
                            // Positions under one second are shown as zero, so 800 ms puts the bar
                            // at 0 while 1500 ms puts it at 1500.
                            var progress = param.getInt("EVT_PLAY_PROGRESS_MS")
                            //seekBar进度
                            if (progress < 1000) {
                                progress = 0
                            }
                            val duration = param.getInt("EVT_PLAY_DURATION_MS")
                            // The bar counts in milliseconds, and its max is reset from the
                            // reported duration on every progress event.
                            progressbar.max = duration
                            progressbar.progress = progress
                        }
                    }
                }

                override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {

                }
            })
            txVodPlayer?.startVodPlay(videoUrl)
            ivPlay.setOnClickListener {
                // The flag is toggled regardless of player state, while pause or resume is chosen
                // from isPlaying rather than from the flag.
                ivPlay.isActivated = !ivPlay.isActivated
                if (txVodPlayer?.isPlaying == true) {
                    txVodPlayer?.pause()
                } else {
                    txVodPlayer?.resume()
                }
            }
            ivClose.setOnClickListener {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        txVodPlayer?.stopPlay(true)
        viewBinding?.video?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Always pauses when leaving the foreground; onResume restarts only if ivPlay is still
        // activated, so a video the user paused stays paused.
        txVodPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (viewBinding?.ivPlay?.isActivated == true) {
            txVodPlayer?.resume()
        }
    }
}

/*
 * Shows a sequence of guide images for a play room, one image per tap. The address list comes from
 * the smallGuideImg or bigGuideImg field of the PlayTypeEntity passed to newInstance, chosen by
 * the current screen type, and the image view's aspect ratio is set by the same test. All bitmaps
 * are loaded synchronously on the disk executor into list. The main thread then shows the first
 * one, and each tap moves index forward until it passes the end and dismisses the dialog.
 */
package com.dorsavik.ukaka.module.live

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorsavik.ukaka.bean.live.PlayTypeEntity
import com.dorsavik.ukaka.databinding.DialogPlayGuideBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.base.MyContext
import com.dorsavik.ukaka.repository.AppExecutors
import com.dorsavik.ukaka.util.ImageUtil

class PlayRoomGuideDialog : CompatDialogK<DialogPlayGuideBinding>() {

    private var index = 0

    private val list = ArrayList<Bitmap>()

    private lateinit var playConfigInfo: PlayTypeEntity

    companion object {

        @JvmStatic
        fun newInstance(playConfigInfo: PlayTypeEntity): PlayRoomGuideDialog {
            val bundle = Bundle()

            val fragment = PlayRoomGuideDialog()
            fragment.arguments = bundle
            fragment.playConfigInfo = playConfigInfo
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::playConfigInfo.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        val urlList: List<String>? = if (MyContext.gameState.screenType == GameState.ScreenType.SMALL) {
            playConfigInfo.smallGuideImg?.split(",")
        } else {
            playConfigInfo.bigGuideImg?.split(",")
        }

        // A blank field still splits into a single empty string, so checking the first element
        // also catches an empty config.
        if (urlList.isNullOrEmpty() || TextUtils.isEmpty(urlList!![0])) {
            dismissAllowingStateLoss()
        } else {
            val count = urlList.size
            viewBinding?.apply {
                val params: ConstraintLayout.LayoutParams =
                    this.img.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio =
                    if (MyContext.gameState.screenType == GameState.ScreenType.SMALL) "750:1334" else "1125:2436"
            }

            // The list is filled entirely on the background thread and is read on the main thread
            // only after the loop ends.
            AppExecutors.diskIO().execute {
                // Addresses that fail to load are skipped, so list can end up shorter than count.
                for (i in 0 until count) {
                    val bitmap = ImageUtil.loadOnlySync(context, urlList[i])
                    if (null != bitmap) {
                        list.add(bitmap)
                    }
                }

                AppExecutors.mainThread().execute {
                    if (list.isEmpty()) {
                        dismissAllowingStateLoss()
                    } else {
                        viewBinding?.img?.setImageBitmap(list[0])
                        viewBinding?.img?.setOnClickListener {
                            // With three addresses and one failure, list holds two bitmaps: the
                            // first tap shows list[1], and the second makes index 2 and dismisses.
                            if (++index >= list.size) {
                                dismissAllowingStateLoss()
                            } else {
                                viewBinding?.img?.setImageBitmap(list[index])
                            }
                        }
                    }
                }
            }
        }
    }
}

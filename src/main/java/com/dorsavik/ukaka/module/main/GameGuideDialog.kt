/*
 * Shows one promotional image from a GameDebutInfo, reusing the DialogSignBinding layout. Tapping
 * the image passes pictureLink to jumpUrl and then closes the dialog.
 */
package com.dorsavik.ukaka.module.main

import android.os.Bundle
import android.view.View
import com.dorsavik.ukaka.bean.GameDebutInfo
import com.dorsavik.ukaka.databinding.DialogSignBinding
import com.dorsavik.ukaka.kt.jumpUrl
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.util.ImageUtil
import kotlin.jvm.JvmStatic

class GameGuideDialog : CompatDialogK<DialogSignBinding>() {

    private lateinit var gameConfig: GameDebutInfo

    companion object {
        @JvmStatic
        fun newInstance(gameConfig: GameDebutInfo): GameGuideDialog {
            val args = Bundle()
            val fragment = GameGuideDialog()
            fragment.arguments = args
            fragment.gameConfig = gameConfig
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // gameConfig is set only by newInstance and is not kept in the arguments, so a fragment
        // rebuilt without it closes straight away.
        if (!::gameConfig.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val binding = getViewBinding() ?: return
        ImageUtil.loadImg(this@GameGuideDialog, binding.img, gameConfig.popPicture)
        binding.img.setOnClickListener {
            binding.jumpUrl(context, gameConfig.pictureLink)
            // Dismissal follows the jump call, so the link is handed over before the dialog goes
            // away.
            dismissAllowingStateLoss()
        }
    }

}

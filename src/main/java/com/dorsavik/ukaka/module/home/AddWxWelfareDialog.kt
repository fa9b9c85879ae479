/*
 * Shows one ad image from an AdServiceInnerInfo in a dialog; tapping the image opens the info's
 * link and closes the dialog.
 */
package com.dorsavik.ukaka.module.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.AdServiceInfo
import com.dorsavik.ukaka.databinding.DialogAddWxWelfareBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil

class AddWxWelfareDialog : CompatDialogK<DialogAddWxWelfareBinding>() {

    /**
     * Set only by newInstance and not kept in arguments, so a fragment rebuilt by the system finds
     * it uninitialized.
     */
    lateinit var info: AdServiceInfo.AdServiceInnerInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without info there is nothing to show, so the dialog closes before touching the binding.
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.run {
            ImageUtil.loadImg(requireActivity(), ivPic, info.adImage)
            ivPic.setOnClickListener {
                APPUtils.jumpUrl(requireActivity(), info.link)
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(info: AdServiceInfo.AdServiceInnerInfo): AddWxWelfareDialog {
            val args = Bundle()
            val fragment = AddWxWelfareDialog()
            fragment.info = info
            fragment.arguments = args
            return fragment
        }
    }
}

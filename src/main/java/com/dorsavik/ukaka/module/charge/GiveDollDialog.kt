/*
 * Shows a gift dialog built from a ChargeBean: title, image, description and a numbered list of
 * dolls. A caller creates it with newInstance, which stores the bean in a field. The caller may
 * chain setOnKnowClickListener to get a callback when the confirm button closes the dialog.
 */
package com.dorsavik.ukaka.module.charge

import android.os.Bundle
import android.view.View

import com.dorsavik.ukaka.bean.ChargeBean
import com.dorsavik.ukaka.databinding.DialogGiveDollBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.util.ImageUtil

/**
 *Describe: 赠送娃娃弹框
 */
class GiveDollDialog : CompatDialogK<DialogGiveDollBinding>() {

    /**
     * Set only by newInstance and never written to the arguments Bundle, so a dialog that the
     * system recreates has no value here.
     */
    private lateinit var info: ChargeBean
    private var listener: OnKnowClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this guard, reading info on a recreated dialog would throw, so the dialog closes
        // itself instead.
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.apply {
            tvTitle.text = info.popTitle
            ImageUtil.loadImg(this@GiveDollDialog, ivDoll, info.popImg)
            tvContent.text = info.popDesc
            val dollList = info.dollList
            if (!dollList.isNullOrEmpty()) {
                // Builds one line per doll with a 1-based index, so ["A", "B"] becomes
                // "1、A\n2、B\n", trailing newline included. A null or empty list leaves tvDollList
                // as the layout set it.
                var test = ""
                val size = info.dollList.size
                for (i in 0 until size) {
                    test = "$test${i + 1}、" + info.dollList[i] + "\n"
                }
                tvDollList.text = test
            }
            positive.setOnClickListener {
                // The listener runs before the dismiss, while the dialog is still attached.
                listener?.onClick()
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(purchaseEntity: ChargeBean): GiveDollDialog {
            val args = Bundle()
            val fragment = GiveDollDialog()
            fragment.arguments = args
            fragment.info = purchaseEntity
            return fragment
        }
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setOnKnowClickListener(listener: OnKnowClickListener?): GiveDollDialog {
        this.listener = listener
        return this
    }

    interface OnKnowClickListener {
        fun onClick()
    }
}

/*
 * Dialog that shows scrollable activity rule text passed in through newInstance, using the
 * PayBottomDialog style instead of the base CompatDialog style.
 */
package com.dorsavik.ukaka.module.charge

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View

import androidx.fragment.app.DialogFragment

import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.DialogActivityTipsBinding
import com.dorsavik.ukaka.module.base.CompatDialogK

/**
 * 活动说明的dialog
 */
class ActivityTipsDialog : CompatDialogK<DialogActivityTipsBinding>() {

    private lateinit var alipayText: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reloads the text from arguments, which the fragment keeps across recreation, while the
        // field set in newInstance would be lost.
        arguments?.getString(ARG_RULE)?.let { alipayText = it }
        // Called after super.onCreate so this style replaces the one the base class set.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.PayBottomDialog
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {

            // The movement method lets the TextView scroll long rule text on its own.
            tvContent.movementMethod = ScrollingMovementMethod.getInstance()
            tvContent.text = alipayText
        }

    }

    companion object {
        private const val ARG_RULE = "rule"

        //创建fragment
        @JvmStatic
        fun newInstance(rule: String): ActivityTipsDialog {
            val bundle = Bundle()
            bundle.putString(ARG_RULE, rule)
            val dialog = ActivityTipsDialog()
            dialog.arguments = bundle
            dialog.alipayText = rule
            return dialog
        }
    }


}

/*
 * Shows a scrollable discount-rule message taken from the account's switch data, with one button
 * that closes the dialog.
 */
package com.dorsavik.ukaka.module.main

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.dorsavik.ukaka.databinding.DialogDiscountRuleBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import kotlin.jvm.JvmStatic

class DiscountRuleDialog : CompatDialogK<DialogDiscountRuleBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): DiscountRuleDialog {
            val args = Bundle()
            val fragment = DiscountRuleDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getViewBinding() ?: return

        // ScrollingMovementMethod lets the message TextView scroll when the rule text is longer
        // than its visible area.
        binding.message.movementMethod = ScrollingMovementMethod.getInstance()
        // The text is read each time the view is created, so it reflects App.myAccount at that
        // moment.
        binding.message.text = App.myAccount.data.switchData.discountsDesc

        binding.sure.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }
}

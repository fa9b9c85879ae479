/*
 * A dialog that takes no arguments and holds no state: the factory builds a bare instance and the
 * confirm view just closes it.
 */
package com.dorsavik.ukaka.module.fanshang

import android.os.Bundle
import android.view.View
import com.dorsavik.ukaka.databinding.DialogFanshangAutoOpenSuccessBinding
import com.dorsavik.ukaka.module.base.CompatDialogK

class FanShangAutoOpenSuccessDialog : CompatDialogK<DialogFanshangAutoOpenSuccessBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissing with state loss allowed means a tap after the host has saved its state still
        // closes the dialog instead of throwing.
        viewBinding?.stConfirm?.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FanShangAutoOpenSuccessDialog = FanShangAutoOpenSuccessDialog()
    }
}

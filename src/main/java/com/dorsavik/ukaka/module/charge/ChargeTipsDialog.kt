/*
 * A bottom-up tips dialog with no title bar, built empty by newInstance.
 */
package com.dorsavik.ukaka.module.charge

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.DialogChargeTipsBinding
import com.dorsavik.ukaka.module.base.CompatDialogK

class ChargeTipsDialog : CompatDialogK<DialogChargeTipsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate, before the dialog is created, so that it takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog_BottomUp)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ChargeTipsDialog {
            val bundle = Bundle()
            val dialog = ChargeTipsDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}

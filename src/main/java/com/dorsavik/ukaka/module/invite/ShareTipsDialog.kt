/*
 * Shows a tips dialog whose text is built with one of two labels, picked by from, and closes it
 * when OK is tapped.
 */
package com.dorsavik.ukaka.module.invite

import android.os.Bundle
import android.view.View
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.DialogShareTipsBinding
import com.dorsavik.ukaka.module.base.CompatDialogK

class ShareTipsDialog : CompatDialogK<DialogShareTipsBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(from: Int = 0): ShareTipsDialog {
            val args = Bundle()
            args.putInt("from", from)

            val fragment = ShareTipsDialog()
            fragment.arguments = args
            // From is held in the field and in the arguments Bundle.
            fragment.from = from
            return fragment
        }
    }

    private var from = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog rebuilt by the system gets from back from the arguments; the field is only the
        // fallback.
        from = arguments?.getInt("from", from) ?: from
        viewBinding?.let { binding ->
            val string = getString(R.string.str_share_tips, if (from == 0) "分享" else "上传")
            val format = String.format(string)
            binding.tvXieyi.text = format

            binding.btnOk.setOnClickListener {
                // Allowing state loss lets the dialog close even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
        }
    }
}

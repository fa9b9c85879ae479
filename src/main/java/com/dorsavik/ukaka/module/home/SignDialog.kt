/*
 * Shows a sign-in dialog whose image, when tapped, opens the task center link and then closes the
 * dialog.
 */
package com.dorsavik.ukaka.module.home

import android.os.Bundle
import android.view.View
import com.dorsavik.ukaka.bean.LoginSignInfo
import com.dorsavik.ukaka.databinding.DialogSignBinding
import com.dorsavik.ukaka.kt.jumpUrl
import com.dorsavik.ukaka.module.base.CompatDialogK

class SignDialog:CompatDialogK<DialogSignBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(taskInfo: LoginSignInfo): SignDialog {
            val args = Bundle()
            val fragment = SignDialog()
            fragment.arguments = args
            // taskInfo is set directly on the instance, not stored in the arguments Bundle, which
            // stays empty.
            fragment.taskInfo = taskInfo
            return fragment
        }
    }

    private var taskInfo:LoginSignInfo?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let { binding ->
            binding.img.setOnClickListener {
                binding.jumpUrl(context,"app://taskCenter")
                // dismissAllowingStateLoss lets the dismiss go through even after the host's state
                // has been saved.
                dismissAllowingStateLoss()
            }
        }
    }

}

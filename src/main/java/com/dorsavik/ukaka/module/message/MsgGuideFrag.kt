package com.dorsavik.ukaka.module.message

import android.os.Bundle
import android.view.View
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.GuideMsgBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.tencent.mmkv.MMKV

class MsgGuideFrag : CompatDialogK<GuideMsgBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog)
        MMKV.defaultMMKV().encode("newmsgtip", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener {
            if (activity != null && isAdded) {
                requireActivity().supportFragmentManager.beginTransaction().remove(
                        this@MsgGuideFrag
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MsgGuideFrag {
            val args = Bundle()
            val fragment = MsgGuideFrag()
            fragment.arguments = args
            return fragment
        }
    }
}

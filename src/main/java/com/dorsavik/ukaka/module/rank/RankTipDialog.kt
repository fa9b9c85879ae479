package com.dorsavik.ukaka.module.rank

import android.os.Bundle
import android.view.View
import com.dorsavik.ukaka.databinding.DialogRankTipBinding
import com.dorsavik.ukaka.module.base.CompatDialogK

class RankTipDialog : CompatDialogK<DialogRankTipBinding>() {

    private var desc: String?= null
    private var type = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            desc = it.getString("desc")
            type = it.getInt("type", 0)
        }
        val rb = this.viewBinding ?: return
        rb.tvTitle.text =
            if (type == 1) "大神榜说明"
                else if (type == 2) "一抓即中榜说明"
                    else "年度榜说明"
        // A null desc shows empty text.
        rb.tvContent.text = desc
    }


    companion object {

        /**
         * desc and type are stored in args and read back into fields. The title depends on type, where 1
         * and 2 have their own titles and any other value gets the yearly title.
         */
        fun newInstance(desc: String?,type:Int): RankTipDialog {
            val args = Bundle()
            args.putString("desc", desc)
            args.putInt("type", type)
            val fragment = RankTipDialog()
            fragment.arguments = args
            fragment.desc = desc
            fragment.type = type
            return fragment
        }

    }

}

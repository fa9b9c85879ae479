/*
 * Dialog that offers two ways to settle postage for a PostageCoinItem: pay the shipping fee
 * directly, or take the free-shipping offer. The item is kept in a field, not in the arguments
 * Bundle. Each button sends EVENT_PAY_POSTAGE and closes the dialog.
 */
package com.dorsavik.ukaka.module.doll

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dorsavik.ukaka.bean.PostageCoinItem
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.DialogPostagePayBinding
import com.dorsavik.ukaka.kt.obtainMsg
import com.dorsavik.ukaka.kt.obtainMsgAny
import com.dorsavik.ukaka.module.base.CompatDialogK
import kotlin.jvm.JvmStatic

class PostagePayDialog : CompatDialogK<DialogPostagePayBinding>() {

    private lateinit var postageItem: PostageCoinItem

    companion object {
        @JvmStatic
        fun newInstance(postageItem: PostageCoinItem): PostagePayDialog {
            val args = Bundle()
            val fragment = PostagePayDialog()
            fragment.arguments = args
            // Stored only in memory, so a dialog rebuilt by the system starts without it.
            fragment.postageItem = postageItem
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an item there is nothing to show, so the dialog closes at once.
        if (!::postageItem.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val vb = viewBinding ?: return
        // spRight has no width until layout, so the cap on spFreeContent's width is set in a
        // posted task.
        vb.spRight.post {
            vb.spFreeContent.maxWidth = vb.spRight.width
        }
        vb.tvContent.text = "抓中娃娃需${postageItem.payCount}件可包邮，您当前需要支付邮费～"
        vb.spLeft.text = StringBuilder().run {
            // isPayRmb picks the format. With expressRmb 10 the label reads "直接支付 ¥10" in yuan, or
            // "直接支付10U币" in coins.
            if (postageItem.isPayRmb) {
                append("直接支付 ¥").append(postageItem.expressRmb)
            } else {
                append("直接支付").append(postageItem.expressRmb).append("U币")
            }
        }
        vb.spRight.text = "免邮福利 ¥${postageItem.rmb}"

        if (!TextUtils.isEmpty(postageItem.desc)) {
            showView(vb.spFreeContent, vb.ivJiao)
            vb.spFreeContent.text = postageItem.desc
        } else {
            hideView(vb.spFreeContent, vb.ivJiao)
        }
        vb.spLeft.setOnClickListener {
            // The direct-pay button sends the event without the item.
            vb.obtainMsg(MyConstants.EVENT_PAY_POSTAGE)
            dismissAllowingStateLoss()
        }

        vb.spRight.setOnClickListener {
            // The free-shipping button sends the event together with postageItem.
            vb.obtainMsgAny(MyConstants.EVENT_PAY_POSTAGE, postageItem)
            dismissAllowingStateLoss()
        }
    }
}

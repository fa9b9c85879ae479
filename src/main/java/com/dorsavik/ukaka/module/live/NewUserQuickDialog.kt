/*
 * Shows a quick-purchase dialog for one product and starts payment for it. newInstance stores the
 * FastData directly on the fragment, not in the arguments. onViewCreated fills the text fields
 * from the first entry of amountPrice, builds payReq for that product, and calls adjustUI to pick
 * which pay buttons appear from Account.getPayType() and firstPopFoldWechat. Tapping the Alipay or
 * WeChat button sets payReq.payType and hands payReq to ComposeManager.payV2. A successful result
 * updates the account's coin amount, posts the account on EventBus and closes the dialog, while
 * the "more" button clears the fold flag and reruns adjustUI.
 */
package com.dorsavik.ukaka.module.live

import android.os.Bundle
import android.view.View
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.pay.PayAdapter
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.QuickPayInfo
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.account.Account.PayType
import com.dorsavik.ukaka.bean.other.PurchaseEntity
import com.dorsavik.ukaka.databinding.DialogQuickOverOneBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import de.greenrobot.event.EventBus

class NewUserQuickDialog : CompatDialogK<DialogQuickOverOneBinding>(), View.OnClickListener {

    /**
     * Set only by newInstance() and not kept in the arguments bundle. If it is unset at
     * onViewCreated, the dialog is dismissed.
     */
    private lateinit var data: QuickPayInfo.FastData

    // 为1时微信支付折叠到“更多”按钮后
    private var firstPopFoldWechat = 0

    /**
     * Built in onViewCreated with payType 0 and edited by onClick before each payment; it stays
     * null if the dialog dismisses itself early.
     */
    private var payReq: PayReqV2? = null

    companion object {

        @JvmStatic
        fun newInstance(fastData: QuickPayInfo.FastData): NewUserQuickDialog {
            val bundle = Bundle()

            val fragment = NewUserQuickDialog()
            fragment.arguments = bundle
            fragment.data = fastData
            return fragment
        }
    }

    /**
     * Can run more than once, since the vMore click calls it again; for PayType.All with WeChat
     * open it sets vWxpay and vMore to opposite visibility, so each pass fully replaces the
     * previous choice.
     */
    private fun adjustUI(binding: DialogQuickOverOneBinding, comboPurchaseEntity: PurchaseEntity) {
        binding.tvRecomend.text = if (0 == comboPurchaseEntity.zfbAward) "推荐" else "加送" + comboPurchaseEntity.zfbAward + "币"
        when (Account.getPayType()) {
            PayType.All -> {

                if (Account.payWxOpen()) {
                    // 开启微信支付，优先弹微信支付渠道
                    if (1 == firstPopFoldWechat) {
                        hideView(binding.vWxpay)
                        showView(binding.vMore)
                    } else {
                        hideView(binding.vMore)
                        showView(binding.vWxpay)
                    }
                } else {
                    handleAliPay(binding, comboPurchaseEntity)
                }
            }
            PayType.Zfb -> {
                // 只开启支付宝支付，只显示支付宝支付
                handleAliPay(binding, comboPurchaseEntity)
            }
            PayType.Wx -> {
                hideView(binding.tvRecomend)
                handleAliPay(binding, comboPurchaseEntity)
            }
            else -> {
                // Any other pay type hides both pay buttons and the label.
                hideView(binding.vAlipay, binding.vWxpay, binding.tvRecomend)
            }
        }
    }

    /**
     * Hides the WeChat button, swaps in the Alipay button image, and drops the label when there is
     * no award.
     */
    private fun handleAliPay(
        binding: DialogQuickOverOneBinding,
        comboPurchaseEntity: PurchaseEntity
    ) {
        hideView(binding.vWxpay)
        binding.vAlipay.setImageResource(R.drawable.ann_ljzf)
        if (0 == comboPurchaseEntity.zfbAward) {
            hideView(binding.tvRecomend)
        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.v_alipay -> {
                // Depends on the declaration order of PayType: a type declared at or after Zfb
                // gives 0, and an earlier one gives 1.
                payReq?.payType = if (Account.getPayType() >= PayType.Zfb) 0 else 1
            }
            R.id.v_wxpay -> {
                payReq?.payType = 1
            }
        }

        // Only the two pay buttons are registered with this listener, because vMore has its own
        // lambda, so every call here starts a payment.
        ComposeManager.payV2(activity, payReq, object : PayAdapter() {
            override fun onPayDone(b: Boolean, msg: String?, resp: QueryOrderResp?) {
                super.onPayDone(b, msg, resp)
                if (b) {
                    // Only on success: the new balance comes from the order query response, and
                    // posting the account object lets subscribers refresh. On failure the dialog
                    // stays open.
                    App.myAccount.data.amount = resp?.coin
                    EventBus.getDefault().post(App.myAccount)
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::data.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        viewBinding?.apply {

            APPUtils.handleDiscountPay(this.ivReduce, childFragmentManager)

            // Read from the account's switch data each time the view is created; the vMore click
            // resets only this local copy.
            firstPopFoldWechat = App.myAccount.data.switchData.firstPopFoldWechat

            if (!data.noticeImg.isNullOrEmpty()) {
                ImageUtil.loadImg(
                    this@NewUserQuickDialog,
                    this.base,
                    data.noticeImg
                )
            }

            // Expects amountPrice to hold at least one entry; only the first entry is shown and
            // paid for.
            val purchaseEntity = data.amountPrice[0]
            payReq = PayReqV2(purchaseEntity.productId, "0", 0)

            // The coin count is amount plus awardAmount, so 60 and 6 give the string 66.0, which
            // subZeroAndDot then formats.
            tvCoin.text =
                APPUtils.subZeroAndDot((purchaseEntity.amount + purchaseEntity.awardAmount.toDouble()).toString()).toString()
            if (purchaseEntity.desc.isNullOrEmpty()) {
                hideView(tvDesc)
            } else {
                this.tvDesc.text = purchaseEntity.desc
            }
            this.tvRmb.text = APPUtils.subZeroAndDot(purchaseEntity.rmb.toString())

            adjustUI(this, purchaseEntity)

            vAlipay.setOnClickListener(this@NewUserQuickDialog)
            vWxpay.setOnClickListener(this@NewUserQuickDialog)

            vMore.setOnClickListener {
                firstPopFoldWechat = 0
                viewBinding?.let { adjustUI(it, purchaseEntity) }
            }
        }
    }
}

/*
 * Shows a dialog that lists purchase packages and the payment buttons for the selected one.
 * newInstance must set the item list, because onViewCreated dismisses the dialog when the list is
 * unset. The list adapter holds the current selection. A row click, the vMore button and the first
 * layout each call adjustUI, which shows or hides the payment views according to
 * Account.getPayType and the firstPopFoldWechat switch. A pay button sends the selected productId
 * to ComposeManager.payV2. On success the account coin balance is updated, the account is posted
 * on EventBus and the dialog closes.
 */
package com.dorsavik.ukaka.module.live

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.pay.PayAdapter
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.other.PurchaseEntity
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.LinearDivider
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogQuickPayBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.util.APPUtils
import de.greenrobot.event.EventBus

class QuickPayDialog : CompatDialogK<DialogQuickPayBinding>() {

    /**
     * Read from the account switch data on view creation; 1 hides the WeChat button behind vMore
     * until vMore is tapped, which sets it to 0.
     */
    private var firstPopFoldWechat: Int = 0

    private fun adjustUI(binding: DialogQuickPayBinding, data: PurchaseEntity) {
        // Shows the bonus coin count when the package has an Alipay award, e.g. zfbAward 5 gives
        // "加送5币".
        binding.tvRecomend.text = if (data.zfbAward == 0) "推荐" else "加送${data.zfbAward}币"
        when (Account.getPayType()) {
            Account.PayType.All -> {//全部支付方式都展示
                if (Account.payWxOpen()) {
                    if (firstPopFoldWechat == 1) { //首次弹出时折叠微信支付
                        hideView(binding.vWxpay)
                        showView(binding.vMore)
                    } else {
                        hideView(binding.vMore)
                        showView(binding.vWxpay)
                    }
                } else {//微信支付未开启
                    handleAliPay(binding, data)
                }

            }
            Account.PayType.Zfb -> { //支付只展示支付宝支付
                handleAliPay(binding, data)

            }
            Account.PayType.Wx -> {
                hideView(binding.tvRecomend)
                handleAliPay(binding, data)

            }
            else -> hideView(binding.vAlipay, binding.vWxpay, binding.tvRecomend)
        }
    }

    /**
     * Swaps the two small buttons for the single large Alipay image, and hides the label or pins
     * it to that image's top-right corner.
     */
    private fun handleAliPay(
        binding: DialogQuickPayBinding,
        data: PurchaseEntity,
    ) {
        hideView(binding.vAlipay, binding.vWxpay)
        showView(binding.vAlipayBig)
        binding.vAlipayBig.setImageResource(R.drawable.ann_ljzf_c)
        if (data.zfbAward == 0) hideView(binding.tvRecomend)
        else {
            val layoutParams =
                binding.tvRecomend.layoutParams as ConstraintLayout.LayoutParams
            // Re-anchors the label to the large image, because the image that was its anchor has
            // just been hidden.
            layoutParams.rightToRight = binding.vAlipayBig.id
            layoutParams.topToTop = binding.vAlipayBig.id
            layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.s10)
        }
    }

    /**
     * Clears the adapter's current selection when the dialog goes away.
     */
    override fun doDissmiss() {
        super.doDissmiss()
        val rvList = viewBinding?.rvList
        val adapter = rvList?.adapter as? RecyclerAdapter<PurchaseEntity> ?: return
        adapter.unSelectItem(adapter.getSelectItem())
    }

    /**
     * Set only by newInstance and not stored in arguments, so a fragment rebuilt from saved state
     * lacks it and takes the dismiss branch below.
     */
    private lateinit var purchaseItems: List<PurchaseEntity>

    override fun onCreate(savedInstanceState: Bundle?) {
        isSelfDissmiss = true
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::purchaseItems.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val binding = viewBinding ?: return
        APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)

        firstPopFoldWechat = App.myAccount.data.switchData.firstPopFoldWechat
        binding.rvList.layoutManager = LinearLayoutManager(context)

        val adapter = object : RecyclerAdapter<PurchaseEntity>(
            context,
            R.layout.item_quick_pay,
            purchaseItems
        ) {
            override fun convert(
                helper: BaseViewHolder,
                item: PurchaseEntity,
            ) {
                helper.setVisible(R.id.iv_select, item.isSelected)
                var amount = 0
                // The coin label adds the award to the base amount, e.g. amount 100 with
                // awardAmount 20 shows "120U币".
                amount += item.awardAmount.toInt()
                helper.setText(R.id.tv_coin, "${item.amount + amount}U币")
                helper.setText(R.id.tv_desc, item.desc)
                helper.setVisible(R.id.tv_desc, !TextUtils.isEmpty(item.desc))
                helper.setComposeText(R.id.ctv_money, "￥", APPUtils.subZeroAndDot(item.rmb.toString()))
                // Makes this row the selection and redraws every row so only it shows iv_select.
                // Then it lays out the pay buttons again for this package's award.
                helper.setOnItemClickListener {
                    selectItem = item
                    notifyDataSetChanged()
                    adjustUI(binding, item)
                }
            }
        }
        val dividerHeight = resources.getDimensionPixelSize(R.dimen.s12)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.s15)
        val divider = LinearDivider(0, dividerHeight, verticalPadding)
        binding.rvList.addItemDecoration(divider)
        // Selects the first package before the first adjustUI call below reads the selection.
        adapter.setSelectItem(0)
        binding.rvList.adapter = adapter

        binding.vWxpay.setOnClickListener {
            pay(binding.vWxpay)
        }

        binding.vAlipay.setOnClickListener {
            pay(binding.vAlipay)
        }

        // The large image pays as the Alipay button, so the payment type comes from the non-WeChat
        // branch in pay.
        binding.vAlipayBig.setOnClickListener {
            pay(binding.vAlipay)
        }

        binding.vMore.setOnClickListener {
            firstPopFoldWechat = 0
            // Reads viewBinding again, so the layout is only refreshed while the view still
            // exists.
            viewBinding?.let { binding ->
                adjustUI(binding, adapter.getSelectItem())
            }
        }

        adjustUI(binding, adapter.getSelectItem())

    }

    private fun pay(view: View) {
        val rvList = viewBinding?.rvList
        val adapter = rvList?.adapter as RecyclerAdapter<PurchaseEntity>
        val data = adapter.getSelectItem()
        val payReq = PayReqV2(data.productId, "0", 0)
        // The WeChat button always gives payType 1. Any other button gives 1 when the account pay
        // type ranks below Zfb, and 0 otherwise.
        payReq.payType = if (view == viewBinding?.vWxpay) 1 else {
            if (Account.getPayType() < Account.PayType.Zfb) 1 else 0
        }
        ComposeManager.payV2(
            activity,
            payReq,
            object : PayAdapter() {
                override fun onPayDone(b: Boolean, s: String?, resp: QueryOrderResp?) {
                    super.onPayDone(b, s, resp)
                    // The balance is updated and the dialog closed only on success with an order
                    // response; a failure leaves the dialog open.
                    if (b && resp != null) {
                        App.myAccount.data.amount = resp.coin
                        EventBus.getDefault().post(App.myAccount)
                        dismissAllowingStateLoss()
                    }
                }
            },
        )
    }

    companion object {

        /**
         * @param purchaseItems 支付项列表
         * @return QuickPayDialog
         */
        @JvmStatic
        fun newInstance(
            purchaseItems: List<PurchaseEntity>,
        ): QuickPayDialog {
            // The arguments bundle stays empty; the item list travels only through the field set
            // below.
            val args = Bundle()

            val fragment = QuickPayDialog()
            fragment.arguments = args
            fragment.purchaseItems = purchaseItems
            return fragment
        }
    }
}

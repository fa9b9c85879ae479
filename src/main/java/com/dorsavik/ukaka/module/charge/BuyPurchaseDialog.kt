/*
 * Discount purchase dialog driven by an ActInfo: it lists the purchase options, picks which pay
 * buttons show from the account's pay type, and starts a payment for the selected option. The
 * adapter's selection is the shared state: it supplies the award badge in adjustUI, the productId
 * in onClick and the coin total on the success panel. When there is no adapter, the code falls
 * back to the first entry of amountPriceList. A successful payment updates the account balance,
 * posts events and swaps the first panel for the success panel.
 */
package com.dorsavik.ukaka.module.charge

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.kt.showToast
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.talrera.compose.util.GdmV2
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.ActInfo
import com.dorsavik.ukaka.bean.FreeRoomInfo
import com.dorsavik.ukaka.bean.MiniPaySuccess
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.live.WaWaListInfo
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.constant.adapter.LinearDivider
import com.dorsavik.ukaka.databinding.DialogBuyPurchaseBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.service.LogService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil

import de.greenrobot.event.EventBus

import kotlin.jvm.JvmStatic

class BuyPurchaseDialog : CompatDialogK<DialogBuyPurchaseBinding>(), View.OnClickListener {

    private var adapter: BuyPurchaseAdapter? = null

    /**
     * Must be assigned through newInstance before the view is created, because onViewCreated reads
     * it right away.
     */
    lateinit var acInfo: ActInfo
    private var logContent: String? = ""
    lateinit var payReq: PayReqV2
    /**
     * A value of 1 hides the WeChat button behind the "more" button; tapping "more" sets it to 0
     * and lays out the buttons again.
     */
    private var firstPopFoldWechat: Int = 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        APPUtils.uploadEvent("home_Discount_exhibition")
        val binding = viewBinding ?: return

        APPUtils.handleDiscountPay(
            binding.ivReduce,
            childFragmentManager
        )
        logContent = "购买项弹窗"
        firstPopFoldWechat = App.myAccount.data.switchData.firstPopFoldWechat
        // Starts with payType 0; onClick fills in payType and productId just before each payment.
        payReq = PayReqV2(null, "0", 0)
        ImageUtil.loadImg(this, binding.vBg, acInfo.popImage)
        // The list is built before adjustUI so that the default first selection feeds its award
        // into the badge, and adjustUI must run before the visibility check below, because it
        // decides whether the large Alipay button is shown.
        setupAmountPriceList()
        adjustUI(binding)
        if (binding.vAlipayBig.visibility == View.VISIBLE) {
            if (!TextUtils.isEmpty(acInfo.aliImage)) ImageUtil.loadImg(
                this,
                binding.vAlipayBig,
                acInfo.aliImage
            )
            else binding.vAlipayBig.setImageResource(R.drawable.ukk_ljzf_big)
        } else {
            if (!TextUtils.isEmpty(acInfo.smallImageAli))
                ImageUtil.loadImg(this, binding.vAlipay, acInfo.smallImageAli)
            if (!TextUtils.isEmpty(acInfo.smallImageWeiXin))
                ImageUtil.loadImg(this, binding.vWxpay, acInfo.smallImageWeiXin)
        }
        binding.vAlipay.setOnClickListener(this)
        binding.vWxpay.setOnClickListener(this)
        binding.vAlipayBig.setOnClickListener(this)
        binding.vMore.setOnClickListener(this)
        binding.vClose.setOnClickListener {
            APPUtils.uploadEvent("home_Discount_close")
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SHOW_POPIMG))
            dismissAllowingStateLoss()
        }
        binding.ivCatch.setOnClickListener {
            jumpRoom()
        }
        LogService.writeLogx("弹出$logContent")
    }

    /**
     * Copies the selected option's zfbAward into acInfo and labels the badge with it; for example,
     * an award of 5 gives "加送5币" and 0 gives "推荐". It then routes the layout by pay type.
     */
    private fun adjustUI(binding: DialogBuyPurchaseBinding) {
        adapter?.getSelectItem()?.let {
            acInfo.zfbAward = it.zfbAward!!
        }
        binding.tvRecomend.text = if (acInfo.zfbAward == 0) {
            "推荐"
        } else {
            "加送" + acInfo.zfbAward + "币"
        }

        when (Account.getPayType()) {
            Account.PayType.All -> {
                if (Account.payWxOpen()) {
                    // Both channels are open here, so the flag decides whether WeChat shows
                    // directly or sits behind the "more" button.
                    if (firstPopFoldWechat == 1) {
                        hideView(binding.vWxpay)
                        showView(binding.vMore)
                    } else {
                        hideView(binding.vMore)
                        showView(binding.vWxpay)
                    }
                } else
                    handleAliPay(binding)
            }
            Account.PayType.Zfb -> handleAliPay(binding)
            Account.PayType.Wx -> {
                hideView(binding.tvRecomend)
                handleAliPay(binding)
            }
            else -> hideView(binding.vAlipay, binding.vWxpay, binding.tvRecomend)
        }
    }

    /**
     * Replaces the two small pay buttons with the single large one, then either hides the badge
     * when there is no award or pins it to the large button's top-right corner with an s10 right
     * margin.
     */
    private fun handleAliPay(binding: DialogBuyPurchaseBinding) {
        hideView(binding.vAlipay, binding.vWxpay)
        showView(binding.vAlipayBig)

        adapter?.getSelectItem()?.let {
            acInfo.zfbAward = it.zfbAward!!
        }
        if (acInfo.zfbAward == 0) {
            hideView(binding.tvRecomend)
        } else {
            (binding.tvRecomend.layoutParams as ConstraintLayout.LayoutParams).apply {
                rightToRight = binding.vAlipayBig.id
                bottomToTop = binding.vAlipayBig.id
                rightMargin = resources.getDimensionPixelSize(R.dimen.s10)
            }
        }
    }


    /**
     * Builds the success text from the selected option, or from the first option when there is no
     * adapter. With 100 coins the text is "恭喜获得100U币" and only "100" is enlarged to the s30 size.
     */
    private fun handleShowSuccess() {
        viewBinding?.let { binding ->
            val totalAmount = if (adapter?.getSelectItem() == null) {
                acInfo.amountPriceList[0].totalAmount
            } else {
                adapter?.getSelectItem()?.totalAmount
            }
            val content =
                "恭喜获得" + totalAmount + "U币"
            val spanContent = SpannableString(content)
            val totalAmountStr = totalAmount.toString()
            // The text in front of the number holds no digits, so the first match is the amount
            // itself.
            val totalStart = content.indexOf(totalAmountStr)
            if (totalStart >= 0) {
                val totalEnd = totalStart + totalAmountStr.length
                val sp = resources.getDimensionPixelSize(R.dimen.s30)
                spanContent.setSpan(
                    AbsoluteSizeSpan(sp),
                    totalStart,
                    totalEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvTitle.text = spanContent
            binding.stCoin.text = totalAmount.toString() + "U币"
            hideView(binding.clOne)
            showView(binding.clTwo)
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.v_more -> {
                firstPopFoldWechat = 0
                viewBinding?.let { binding -> adjustUI(binding) }
            }
            R.id.v_alipay -> {
                payReq.payType = 0
                LogService.writeLogx("$logContent：点击支付宝")

            }
            R.id.v_wxpay -> {
                payReq.payType = 1
                LogService.writeLogx("$logContent：点击微信支付")

            }
            R.id.v_alipay_big -> {
                // Pay types ordered at or after Zfb in Account.PayType pay with channel 0, and any
                // earlier type pays with channel 1.
                payReq.payType = if (Account.getPayType() >= Account.PayType.Zfb) 0 else 1
                LogService.writeLogx("$logContent：点击支付宝按钮大图")
            }
        }

        // "more" only unfolds the WeChat button, so it must not start a payment.
        if (view != null && view.id == R.id.v_more) {
            return
        }
        // Takes the selected option's product, or else the first option's, or else an empty id,
        // which the check below turns into an error toast with no payment.
        adapter?.getSelectItem().let {
            if (it == null) {
                payReq.productId = acInfo.amountPriceList?.firstOrNull()?.productId ?: ""
            } else {
                payReq.productId = it.productId
            }
        }

        if (TextUtils.isEmpty(payReq.productId)) {
            showToast(1, "购买项配置出错，请检查购买项！")
            return
        }

        // On success the returned coin balance goes into the shared account, the account and a
        // MiniPaySuccess event are posted, and the dialog switches to its success panel; a failure
        // adds nothing beyond PayAdapter's own handling.
        ComposeManager.payV2(activity, payReq, object : PayAdapter() {
            override fun onPayDone(
                success: Boolean,
                message: String?,
                resp: QueryOrderResp?
            ) {
                super.onPayDone(success, message, resp)
                if (success) {
                    App.myAccount.data.amount = resp?.coin
                    EventBus.getDefault().post(App.myAccount)
                    EventBus.getDefault().post(MiniPaySuccess())
                    handleShowSuccess()
                }
            }
        })
        // This event is logged as soon as the payment has been requested, whatever the result
        // turns out to be.
        APPUtils.uploadEvent("home_Discount_buy")
    }


    /**
     * Exactly 2 options give a vertical list and exactly 3 give a three-column grid, each with the
     * first option selected. Any other count hides the list and leaves adapter null, which sends
     * the other methods to their first-option fallbacks.
     */
    private fun setupAmountPriceList() {
        val binding = viewBinding ?: return
        when (acInfo.amountPriceList?.size ?: 0) {
            2 -> {
                showView(binding.rvList)
                binding.rvList.layoutManager = LinearLayoutManager(context)
                adapter = BuyPurchaseAdapter(requireContext(), 2).apply {
                    setNewData(acInfo.amountPriceList)
                }
                binding.rvList.adapter = adapter
                adapter?.setSelectItem(0)
                val itemWidth = resources.getDimensionPixelSize(R.dimen.s19)
                val spacing = resources.getDimensionPixelSize(R.dimen.s10)
                binding.rvList.addItemDecoration(LinearDivider(itemWidth, spacing))
            }
            3 -> {
                showView(binding.rvList)
                binding.rvList.layoutManager = GridLayoutManager(context, 3)
                adapter = BuyPurchaseAdapter(requireContext(), 3).apply {
                    setNewData(acInfo.amountPriceList)
                }
                binding.rvList.adapter = adapter
                adapter?.setSelectItem(0)
                val padding = resources.getDimensionPixelSize(R.dimen.s7)
                val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.s6)
                val verticalSpacing = resources.getDimensionPixelSize(R.dimen.s30)
                binding.rvList.addItemDecoration(
                    GdmV2(
                        padding,
                        verticalSpacing,
                        horizontalSpacing,
                        horizontalSpacing,
                        0
                    )
                )
            }
            else -> {
                hideView(binding.rvList)
            }
        }
        // A change of selection re-runs adjustUI so that the badge follows the new option's award.
        adapter?.setOnItemSelectedListener {
            adjustUI(binding)
        }
    }

    /**
     * Requests the new-user free room and opens its live room only when the callback code is
     * positive and data is present; the dialog is dismissed after every callback.
     */
    private fun jumpRoom() {
        App.retrofit.create(DollService::class.java).getNewUserFreeRoom().enqueue(object :
            Tcallback<BaseEntity<FreeRoomInfo>>() {
            override fun onCallback(result: BaseEntity<FreeRoomInfo>, i: Int) {
                if (i > 0) {
                    val data = result.data
                    if (data != null) {
                        val wawaListInfo = WaWaListInfo()
                        wawaListInfo.roomId = data.roomId
                        wawaListInfo.dollId = data.dollId.toString()
                        WaWaLiveRoomActivity.start(activity, wawaListInfo)
                    }
                }
                dismissAllowingStateLoss()
            }
        }.acceptNullData(true))
    }

    companion object {
        @JvmStatic
        fun newInstance(actInfo: ActInfo): BuyPurchaseDialog {
            val args = Bundle()
            val dialog = BuyPurchaseDialog()
            dialog.arguments = args
            dialog.acInfo = actInfo
            return dialog
        }
    }

}

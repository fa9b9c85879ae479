/*
 * Shows a limited-time, limited-quantity purchase offer from the CountDownInfo given to
 * newInstance, lays out the Alipay and WeChat pay buttons according to Account's pay type, and
 * starts ComposeManager.payV2 when a pay button is clicked. onViewCreated fills the views, builds
 * payReq, runs adjustUI, then starts or resumes the countdown through the hosting BaseActivity's
 * makeBuyLimitTask. Countdown ticks arrive as BuyLimitInfo events over EventBus, which is
 * subscribed between onCreate and onDestroy, and are drawn by showCountAndTime. A refresh event or
 * a successful payment dismisses the dialog.
 */
package com.dorsavik.ukaka.module.charge

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.pay.PayAdapter
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.BuyLimitInfo
import com.dorsavik.ukaka.bean.CountDownInfo
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.DialogBuyLimitBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseActivity
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.home.HomeActivityV2
import com.dorsavik.ukaka.service.LogService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import de.greenrobot.event.EventBus
import java.math.BigDecimal

/**
 * @description: 限时限量
 */
class BuyLimitDialog : CompatDialogK<DialogBuyLimitBinding?>(), View.OnClickListener {

    /**
     * Built in onViewCreated before any pay button gets its listener, so onClick can always use
     * it; its payType is overwritten on each click.
     */
    private lateinit var payReq: PayReqV2
    /**
     * Set only by newInstance on the instance, not through arguments, so a fragment the system
     * recreates has it uninitialized.
     */
    private lateinit var actInfo: CountDownInfo
    private val handler = Handler(Looper.getMainLooper())

    //是否展示更多支付方式
    private var firstPopFoldWechat = 0
    /**
     * Can run more than once: the "more" button resets firstPopFoldWechat and calls this again to
     * reveal the WeChat button.
     */
    private fun adjustUI(binding: DialogBuyLimitBinding) {
        // With zfbAward 0 the badge reads 推荐; with 5 it reads 加送5币.
        binding.tvRecomend.text = if (actInfo.zfbAward == 0) "推荐" else "加送${actInfo.zfbAward}币"
        when (Account.getPayType()) {
            Account.PayType.All -> {
                if (Account.payWxOpen()) {
                    val zfbParams = binding.vAlipay.layoutParams as ConstraintLayout.LayoutParams
                    // When folded, Alipay is chained to the "more" button in place of the WeChat
                    // one; clicking "more" takes the else branch and re-chains it to vWxpay.
                    if (firstPopFoldWechat == 1) {
                        zfbParams.rightToLeft = binding.vMore.id
                        hideView(binding.vWxpay)
                        showView(binding.vMore)
                    } else {
                        hideView(binding.vMore)
                        showView(binding.vWxpay)
                        zfbParams.rightToLeft = binding.vWxpay.id
                    }
                    // Reassigning the edited params is what makes the changed constraint take
                    // effect.
                    binding.vAlipay.layoutParams = zfbParams
                } else {
                    handleAliPay(binding)
                }
            }
            Account.PayType.Zfb -> handleAliPay(binding)
            Account.PayType.Wx -> {
                // Stays hidden, because handleAliPay only repositions the badge and never shows it
                // again.
                hideView(binding.tvRecomend)
                handleAliPay(binding)
            }
            else -> hideView(binding.vAlipay, binding.vWxpay, binding.tvRecomend)
        }
    }

    /**
     * 仅支付宝支付
     */
    private fun handleAliPay(binding: DialogBuyLimitBinding) {
        // Swaps the two small buttons for the single large one; onViewCreated later checks
        // vAlipayBig's visibility to pick which images to load.
        hideView(binding.vAlipay, binding.vWxpay)
        showView(binding.vAlipayBig)
        if (actInfo.zfbAward == 0) {
            hideView(binding.tvRecomend)
        } else {
            // Pins the bonus badge to the top-right corner of the large button, inset by the s10
            // dimension.
            val params = binding.tvRecomend.layoutParams as ConstraintLayout.LayoutParams
            params.rightToRight = binding.vAlipayBig.id
            params.topToTop = binding.vAlipayBig.id
            params.rightMargin = resources.getDimensionPixelSize(R.dimen.s10)
        }
    }

    /**
     * 更新时间显示
     *
     * @param timePoor 秒差
     */
    private fun showCountAndTime(timePoor: Long, count: Int) {
        // Minutes are total minutes until an hour is reached; from then on they are the remainder
        // within the hour, e.g. 3725 s gives 01:02:05 and 125 s gives 02:05 with the hour field
        // hidden.
        var mins = timePoor / (1 * 60)
        val seconds = timePoor % 60
        val hours = timePoor / 3600
        if (hours <= 0) {
            //小于一小时，没有小时
            hideView(viewBinding?.stTimeHour, viewBinding?.tvQuote1)
        } else {
            mins = timePoor % 3600 / 60
            showView(viewBinding?.stTimeHour, viewBinding?.tvQuote1)
            viewBinding?.stTimeHour?.text = String.format("%02d", hours)
        }
        viewBinding?.stTimeMinute?.text = String.format("%02d", mins)
        viewBinding?.stTimeSeconds?.text = String.format("%02d", seconds)
        viewBinding?.tvCount?.text = "剩余数量：$count"
    }

    override fun onClick(v: View?) {
        when {
            // Only the pay-button branches set payType; every click except close and "more" then
            // falls through to the payment below.
            v?.id == R.id.v_alipay_big -> {
                //支付宝大图
                payReq.payType = if (Account.getPayType() >= Account.PayType.Zfb) 0 else 1
                LogService.writeLogx("$logContent：点击支付宝按钮大图")
            }
            v?.id == R.id.v_alipay -> {
                //支付宝
                payReq.payType = 0
                LogService.writeLogx("$logContent：点击支付宝")
            }
            v?.id == R.id.v_wxpay -> {
                //微信
                payReq.payType = 1
                LogService.writeLogx("$logContent：点击微信支付")
            }
            // Only re-lays the buttons; the check below keeps it from starting a payment.
            v?.id == R.id.v_more -> {
                //更多支付
                firstPopFoldWechat = 0
                viewBinding?.let { adjustUI(it) }
            }
            v?.id == R.id.iv_close -> {
                //取消按钮
                EventBus.getDefault().post(BuyLimitInfo(MyConstants.EVENT_BUY_LIMIT_SHOWING, true))
                this.dismissAllowingStateLoss()
            }
        }

        // Runs after the when, so payType has already been set for this click.
        if (v?.id != R.id.iv_close && v?.id != R.id.v_more) {
            //这两个不是支付按钮
            APPUtils.uploadEvent("home_Time_limit_buy")
            ComposeManager.payV2(activity, payReq, object : PayAdapter() {
                override fun onPayDone(isSuc: Boolean, msg: String?, data: QueryOrderResp?) {
                    super.onPayDone(isSuc, msg, data)
                    // On failure the dialog stays open so another button can be tried.
                    if (isSuc) {
                        App.myAccount.data.amount = data?.coin
                        EventBus.getDefault().post(App.myAccount) //刷新余额
                        // This dialog is itself a subscriber, so the event also reaches
                        // onEventMainThread, which dismisses it as well.
                        EventBus.getDefault().post(BuyLimitInfo(MyConstants.EVENT_REFRESH_LIMIT_CHARGE)) //隐藏倒计时按钮
                        this@BuyLimitDialog.dismissAllowingStateLoss()
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be paired with the unregister in onDestroy; the EventBus instance keeps this
        // subscriber until then.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private var logContent: String? = null

    /**
     * EVENT_BUY_LIMIT_TEXT carries the remaining seconds and count for each tick; other event
     * kinds, such as EVENT_BUY_LIMIT_SHOWING, are ignored here.
     */
    fun onEventMainThread(buyLimitInfo: BuyLimitInfo) {
        when (buyLimitInfo.what) {
            MyConstants.EVENT_BUY_LIMIT_TEXT -> {
                showCountAndTime(buyLimitInfo.time, buyLimitInfo.count)
            }
            MyConstants.EVENT_REFRESH_LIMIT_CHARGE -> {
                this.dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against the recreated case, where newInstance was never called, by closing
        // instead of rendering.
        if (!::actInfo.isInitialized) {
            this.dismissAllowingStateLoss()
            return
        }
        APPUtils.uploadEvent("home_Time_limit_exhibition")

        val binding = viewBinding
        if (binding != null) {
            //优惠页面判断
            APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)

            //是否展示更多支付方式
            firstPopFoldWechat = App.myAccount.data.switchData.firstPopFoldWechat
            if (activity is HomeActivityV2) {
                (activity as HomeActivityV2).isFirst = false
            }
            logContent = "限时限量弹窗"
            if (actInfo.images.isNotEmpty()) {
                ImageUtil.loadImg(this, binding.base, actInfo.images)
            }

            payReq = PayReqV2(actInfo.productId, "0", 0)
            // Must come before the visibility check below, which depends on which buttons adjustUI
            // left showing.
            adjustUI(binding)
            if (binding.vAlipayBig.visibility == View.VISIBLE) {
                //支付宝大图
                if (!TextUtils.isEmpty(actInfo.aliImage)) {
                    ImageUtil.loadImg(this, binding.vAlipayBig, actInfo.aliImage)
                } else {
                    binding.vAlipayBig.setImageResource(R.drawable.ann_ljzf_c)
                }
            } else {
                if (!TextUtils.isEmpty(actInfo.smallImageAli)) {
                    ImageUtil.loadImg(this, binding.vAlipay, actInfo.smallImageAli)
                }
                if (!TextUtils.isEmpty(actInfo.smallImageWeiXin)) {
                    ImageUtil.loadImg(this, binding.vWxpay, actInfo.smallImageWeiXin)
                }
            }
            binding.vAlipay.setOnClickListener(this)
            binding.vWxpay.setOnClickListener(this)
            binding.vAlipayBig.setOnClickListener(this)
            binding.vMore.setOnClickListener(this)

            binding.ctCoin.setLeftText(actInfo.productAmount)
            binding.tvPrice.text = "¥${actInfo.price}"
            if (actInfo.spareRmb.isNullOrEmpty()) {
                hideView(binding.tvDiscount)
            } else {
                showView(binding.tvDiscount)
                binding.tvDiscount.text = "省¥${actInfo.spareRmb}"
            }

            if (actInfo.productDesc.isNullOrEmpty()) {
                hideView(binding.tvContent)
            } else {
                showView(binding.tvContent)
                binding.tvContent.setText(actInfo.productDesc)
            }

            // A negative or zero amount is stored as 0 and the count label is hidden.
            if (actInfo.numSum <= 0) {//购买数量
                actInfo.numSum = 0f
                hideView(binding.tvCount)
            } else {
                showView(binding.tvCount)
            }

            // Taken when no time has elapsed and no shared timer exists yet; otherwise a running
            // countdown is resumed at once with its current count.
            if (actInfo.currentTime - actInfo.startTime == 0L && App.buyLimitTimer == null) {
                //第一次进来启动定时器
                var num: Int = BigDecimal(actInfo.numSum.toString()).setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
                if (num < 1) num = 1
                if (num > 999) num = 999
                actInfo.currentCount = num
                showCountAndTime(actInfo.timeOutSec, actInfo.currentCount)
                // The first tick is scheduled a second later so the initial time stays shown for a
                // full second.
                handler.postDelayed({ (activity as BaseActivity<*, *>?)?.makeBuyLimitTask(false) }, 1000)
            } else {
                (activity as BaseActivity<*, *>?)?.makeBuyLimitTask(false)
                showCountAndTime(actInfo.timeOutSec, actInfo.currentCount)
            }

            // Replaces any listener here, so closing reports through this lambda and not through
            // onClick.
            binding.ivClose.setOnClickListener {
                APPUtils.uploadEvent("home_Time_limit_close")
                EventBus.getDefault().post(BuyLimitInfo(MyConstants.EVENT_BUY_LIMIT_SHOWING, true))
                this@BuyLimitDialog.dismissAllowingStateLoss()
            }
        }
        LogService.writeLogx("弹出" + logContent)
    }

    companion object {
        @JvmStatic
        fun newInstance(actInfo: CountDownInfo): BuyLimitDialog {
            // The arguments bundle stays empty; the offer data is kept only on the instance field.
            val args = Bundle()
            val fragment = BuyLimitDialog()
            fragment.arguments = args
            fragment.actInfo = actInfo
            return fragment
        }
    }
}

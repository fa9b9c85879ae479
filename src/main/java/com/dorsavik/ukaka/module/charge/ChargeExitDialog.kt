/*
 * Shows a limited-time recharge reward offer and drives it through payment to a claim state. The
 * remaining seconds come either from a local CountDownTimer or, when opened from the floating
 * entry, from MsgEvent pushes over EventBus; both keep leftTime current. Paying successfully hides
 * the parent's charge prompt, refreshes its balance and requests a follow-up task, then either
 * opens ExitPageExpansionDialog or switches this dialog to its claim state. In the claim state the
 * positive button requests a free room instead of paying. newInstance must set entity before the
 * view is created.
 */
package com.dorsavik.ukaka.module.charge

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.kt.showToast
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.ChargeBean
import com.dorsavik.ukaka.bean.CouponWrap
import com.dorsavik.ukaka.bean.FreeRoomInfo
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.live.WaWaListInfo
import com.dorsavik.ukaka.bean.other.NotRechargeDataEntity
import com.dorsavik.ukaka.databinding.DialogChargeExitBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.BaseActivity
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import de.greenrobot.event.EventBus

class ChargeExitDialog : CompatDialogK<DialogChargeExitBinding>() {

    /**
     * Passed on to PayDialog when the direct payment fails.
     */
    private var couponWrap: CouponWrap? = null
    /**
     * Set only by newInstance and not stored in the arguments bundle, so a recreated dialog has it
     * uninitialized and dismisses itself in onViewCreated.
     */
    private lateinit var entity: NotRechargeDataEntity
    private var isFromFloat = false
    /**
     * True until showChargeSuccess runs; it decides whether the positive button pays or claims the
     * free room, and whether closing hands the countdown back to the parent.
     */
    private var isCharge = true

    /**
     * Remaining seconds, written by onTick or by onEventMainThread and read when closing or
     * opening PayDialog.
     */
    var leftTime = 0L
    private var countDownTimer: CountDownTimer? = null

    companion object {
        @JvmStatic
        fun newInstance(entity: NotRechargeDataEntity, couponWrap: CouponWrap?, isFromFloat: Boolean): ChargeExitDialog {
            // The bundle stays empty; the fields below are assigned directly and are lost if the
            // system recreates the fragment.
            val args = Bundle()
            val fragment = ChargeExitDialog()
            fragment.couponWrap = couponWrap
            fragment.entity = entity
            fragment.isFromFloat = isFromFloat
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding ?: return

        // Guards the recreation case, where entity was never assigned.
        if (!::entity.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        if (entity.pic.isNullOrEmpty().not()) {
            ImageUtil.loadImg(this, binding.base, entity.pic)
        }
        APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)

        binding.ctvCoin.setLeftText(entity.coin.toString())
        binding.tvTitle.text = "恭喜获得${entity.coin}U币\n奖励机会"
        // The total is coin + amount + awardAmount; for example 10 + 60 + 5 gives 75.
        binding.tvChargeTip.text = "内完成充值${APPUtils.subZeroAndDot(entity.rmb.toString())}元，共得${entity.coin + entity.amount + entity.awardAmount}U币"

        if (isFromFloat.not()) {
            // entity.leftTime is in seconds; the timer ticks every 1000 ms.
            val countDownMillis = entity.leftTime * 1000L
            countDownTimer = object: CountDownTimer(countDownMillis, 1000L) {
                override fun onFinish() {
                    showToast(1, "真可惜，您已错过任务奖励机会")
                    dismissAllowingStateLoss()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors, so 59400 ms remaining shows as 59s.
                    val sec = millisUntilFinished / 1000
                    binding.stTime.text = "${sec}s"
                    leftTime = sec
                }

            }.apply { start() }
        } else {
            // No local timer on this path; the countdown and the timeout dismissal come from
            // onEventMainThread, and onDestroy unregisters.
            EventBus.getDefault().register(this)
        }

        binding.positive.setOnClickListener {
            if (isCharge) {
                handlePay()
                return@setOnClickListener
            }
            // Reached only after showChargeSuccess has set isCharge to false.
            App.retrofit.create(DollService::class.java).newUserFreeRoom
                    .enqueue(object : Tcallback<BaseEntity<FreeRoomInfo>>() {
                        override fun onCallback(result: BaseEntity<FreeRoomInfo>?, code: Int) {
                            if (code > 0 && result != null) {
                                val freeRoom = result.data
                                if (freeRoom != null) {
                                    val data = WaWaListInfo()
                                    data.roomId = freeRoom.roomId
                                    data.dollId = freeRoom.dollId.toString()
                                    WaWaLiveRoomActivity.start(activity, data)
                                }
                            }
                            // Dismisses whether or not a room came back.
                            dismissAllowingStateLoss()
                        }

                    }.acceptNullData(true))
        }
        binding.ivClose.setOnClickListener {
            // Closing before paying passes the remaining seconds to the parent, which is cast to
            // ChargeFragment, so it can keep showing the offer.
            if (isCharge && isFromFloat.not()) {
                (parentFragment as ChargeFragment).showBeginChargeCoin(leftTime)
            }
            dismissAllowingStateLoss()
        }
    }

    private fun handlePay() {
        // With no pay channel the user gets a toast and no request is sent.
        if (Account.getPayType() == Account.PayType.None) {
            showToast(1, "支付渠道暂时关闭，请联系客服处理！")
            return
        }

        // The third PayReqV2 argument is 1 only when WeChat pay is open and firstPopFoldWechat is
        // 0.
        val isFoldWechat = Account.payWxOpen() && App.myAccount.data.switchData.firstPopFoldWechat == 0
        val payRequest = PayReqV2(entity.buyId, "0", if (isFoldWechat) 1 else 0)

        ComposeManager.payV2(activity, payRequest, object : PayAdapter() {
            override fun onPayDone(success: Boolean, orderId: String?, info: QueryOrderResp?) {
                super.onPayDone(success, orderId, info)
                // A failed or cancelled payment falls back to PayDialog, which calls
                // handlePaySuccess when it succeeds.
                if (success) {
                    handlePaySuccess()
                } else {
                    showPayDialog()
                }
            }
        })
    }

    /**
     * Reached both from a direct payment and from PayDialog's listener.
     */
    private fun handlePaySuccess() {
        (parentFragment as ChargeFragment).hideChargeCoin()
        (parentFragment as ChargeFragment).refreshAmount()
        App.retrofit.create(DollService::class.java).reqPayTask()
                .enqueue(object : Tcallback<BaseEntity<NotRechargeDataEntity>>() {
                    override fun onCallback(result: BaseEntity<NotRechargeDataEntity>, code: Int) {
                        if (code > 0) {
                            // A non-empty buyIdTwo hands over to the expansion dialog; otherwise,
                            // as on an error code, this dialog switches to its claim state.
                            if (TextUtils.isEmpty(result.data.buyIdTwo).not()) {
                                ExitPageExpansionDialog.newInstance(result.data).showAllowingLoss(parentFragment?.childFragmentManager, null)
                                dismissAllowingStateLoss()
                            } else {
                                // viewBinding may already be null if the view was destroyed while
                                // the request was pending.
                                viewBinding?.let { showChargeSuccess(it) }
                            }
                        } else {
                            viewBinding?.let { showChargeSuccess(it) }
                        }
                    }
                })
    }

    private fun showChargeSuccess(binding: DialogChargeExitBinding) {
        // From here the positive button requests the free room and closing no longer notifies the
        // parent.
        isCharge = false
        binding.tvTitle.text = "恭喜您额外获得\n${entity.coin}U币"
        binding.ctvCoin.setLeftText((entity.coin + entity.amount + entity.awardAmount).toString())
        binding.positive.setImageResource(R.drawable.ukk_tc_ann_ljlq2)
        (binding.positive.layoutParams as ConstraintLayout.LayoutParams).verticalBias = 0.82f
        // Hides the countdown and the charge tip.
        hideView(binding.stTime, binding.tvChargeTip)
        APPUtils.finishTask()
    }

    private fun showPayDialog() {
        val bean = ChargeBean().apply {
            productId = entity.buyId
            defaultPayType = entity.defaultPayType
            rmb = entity.rmb.toString()
            zfbAward = entity.zfbAward
        }
        // The remaining seconds carry the countdown over into PayDialog.
        PayDialog.newInstance(bean, couponWrap, 1)
                .setCountdownTime(leftTime)
                .setCountdownTimeText("完成充值可额外获得${entity.coin}U币，共得${entity.coin + entity.amount + entity.awardAmount}U币")
                .setOnClickLisnener { _, _ -> handlePaySuccess() }
                .showAllowingLoss((activity as BaseActivity<*,*>).supportFragmentManager, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cancelling stops onFinish from showing its toast and dismissing after destruction.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    @Suppress("unused")
    fun onEventMainThread(msg: MsgEvent) {
        // countdown update pushed while opened from the floating entry
        if (msg.what == 2058) {
            // Messages with any other what value are ignored; an arg of 0 ends the offer and
            // dismisses the dialog.
            val timeLeft = msg.arg
            if (timeLeft == 0) {
                dismissAllowingStateLoss()
                return
            }
            leftTime = timeLeft.toLong()
            viewBinding?.stTime?.text = "${timeLeft}s"
        }
    }
}

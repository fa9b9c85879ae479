/*
 * Shows a payment dialog for one NoviceHoldMachine and drives a countdown around the purchase. The
 * machine, the remaining seconds and the paid flag are restored in onCreate, from saved state
 * after recreation or from the arguments set by newInstance. onViewCreated builds payReq, lays out
 * the pay buttons from the account's pay type and, unless machine.isEndTime, starts TimeCount. Pay
 * button clicks fill in payReq and call ComposeManager.payV2. The callback records order ids on
 * the live-room fragment, and when the timer finishes those ids either become the result to query
 * or the hold is given up. A hidden tvTime serves as the shared marker for the timed-out mode,
 * which both onClick and the timer read.
 */
package com.dorsavik.ukaka.module.live

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.pay.PayAdapter
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.im.HoldMachineContent
import com.dorsavik.ukaka.bean.live.NoviceHoldMachine
import com.dorsavik.ukaka.bean.other.EventTypes
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.DialogSmallBajiBinding
import com.dorsavik.ukaka.kt.sendGameLog
import com.dorsavik.ukaka.kt.writeLog
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.base.MessageDialog
import com.dorsavik.ukaka.module.base.MyContext
import com.dorsavik.ukaka.service.LogService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.ToastUtil
import de.greenrobot.event.EventBus

/**
 * 小额霸机支付弹窗
 */
class SmallBajiDialog : CompatDialogK<DialogSmallBajiBinding>(), View.OnClickListener {
    /**
     * Set only on the non-end-time path, so in end-time mode this stays null and every use goes
     * through safe calls.
     */
    private var fragment: WaWaFragment? = null
    private lateinit var machine: NoviceHoldMachine
    /**
     * Built in onViewCreated; onClick relies on it already existing and changes its fields in
     * place.
     */
    private lateinit var payReq: PayReqV2
    /**
     * Remaining seconds, saved across recreation. onTick rounds it up, so 4500 ms left stores 5.
     */
    var time: Long = 60
    private var timeCount: TimeCount? = null
    /**
     * Set by any pay button before the order exists, and cleared only when order creation fails
     * with no recorded order. It decides both the close-dialog wording and what TimeCount.onFinish
     * does.
     */
    var isOrderSuccess = false
    private var logContent: String? = ""
    /**
     * When 1, the WeChat button is folded behind vMore in the Account.PayType.All layout.
     */
    private var firstPopFoldWechat = 0
    var doCloseListener: DoCloseThingListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        isSelfDissmiss = true
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments because only saved state carries the remaining time and
        // paid flag; arguments hold just the machine.
        restoreState(savedInstanceState ?: arguments)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Cancelling here stops onFinish from dismissing or posting events after the dialog is
        // gone.
        timeCount?.cancel()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading an uninitialized lateinit property would throw, so the machine is saved only
        // when present.
        if (this::machine.isInitialized) {
            outState.putSerializable(ARG_MACHINE, machine)
        }
        outState.putLong(ARG_TIME, time)
        outState.putBoolean(ARG_ORDER_SUCCESS, isOrderSuccess)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every later step reads machine, so a dialog restored without one closes at once.
        if (!this::machine.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.let {
            APPUtils.handleDiscountPay(it.ivReduce, childFragmentManager)
            firstPopFoldWechat = App.myAccount.data.switchData.firstPopFoldWechat
            ImageUtil.loadImg(this, it.vBg, machine.image)
            if (machine.isEndTime) { // 超时后的支付页
                it.tvState.setTextColor(Color.WHITE)
                hideView(it.tvTime)
                logContent = "促冲霸机第二次的弹框"
                // End-time mode uses product type "0", runs no timer and hides tvTime, which sends
                // later clicks down the timed-out paths.
                payReq = PayReqV2(machine.productId, "0", 0)
                it.tvState.text = "充值成功即可上机抓娃娃"
            } else { // 第一次的小额霸机支付页
                logContent = "小额霸机弹窗"
                MyContext.bajiRecord.add(2)
                MyContext.bajiRecord.add(3)
                MyContext.bajiRecord.add(4)
                // This path expects the host activity to be a WaWaLiveRoomActivity.
                fragment = (activity as WaWaLiveRoomActivity).waWaFragment
                payReq = PayReqV2(machine.productId, "3", 0)
                // A restored value of 0 or less would give a timer that finishes at once, so it
                // restarts at 60 s. A restored 25 gives a 25000 ms timer ticking every 1000 ms.
                if (time <= 0){
                    time = 60
                }
                timeCount = TimeCount(time * 1000, 1000)
                timeCount!!.start()
                // 非促冲时状态文字用黑色
                it.tvState.setTextColor(if (machine.isPromoteCharge()) Color.WHITE else Color.BLACK)
            }
            adjustUI(it)
            // adjustUI has just chosen between the single vHuawei button and the separate
            // Alipay/WeChat buttons, so only the visible ones get their images.
            if (it.vHuawei.visibility == View.VISIBLE){
                if (!TextUtils.isEmpty(machine.aliImage)){
                    ImageUtil.loadImg(this, it.vHuawei, machine.aliImage)
                }
            } else{
                if (!TextUtils.isEmpty(machine.smallImageAli)){
                    ImageUtil.loadImg(this, it.vAlipay, machine.smallImageAli)
                }
                if (!TextUtils.isEmpty(machine.smallImageWeiXin)){
                    ImageUtil.loadImg(this, it.vWxpay, machine.smallImageWeiXin)
                }
            }

            it.ivClose.setOnClickListener(this)
            it.vHuawei.setOnClickListener(this)
            it.vWxpay.setOnClickListener(this)
            it.vAlipay.setOnClickListener(this)
            // Clearing the fold flag and rerunning adjustUI swaps vMore for vWxpay in the All
            // layout.
            it.vMore.setOnClickListener {
                firstPopFoldWechat = 0
                viewBinding?.let { binding ->
                    adjustUI(binding)
                }
            }
            LogService.writeLogx("弹出${logContent}")
        }
        APPUtils.uploadEvent("room_small_holdMachine_exhibition")
    }

    /**
     * Runs again from the vMore click, so each branch sets both visibilities it depends on. In the
     * All branch vAlipay is left as the layout has it.
     */
    private fun adjustUI(it: DialogSmallBajiBinding) {
        // The bonus text is set only for a positive award; otherwise the layout's own text stays.
        if (machine.zfbAward > 0){
            it.tvRecomend.text = "加送${machine.zfbAward}币"
        }
        when(Account.getPayType()){
            Account.PayType.Wx -> {
                hideView(it.tvRecomend)
                handleAliPay(it)
            }
            Account.PayType.Zfb -> handleAliPay(it)
            Account.PayType.All -> {
                hideView(it.vHuawei)
                if (Account.payWxOpen()){
                    if (firstPopFoldWechat == 1){
                        hideView(it.vWxpay)
                        showView(it.vMore)
                    } else {
                        hideView(it.vMore)
                        showView(it.vWxpay)
                    }
                } else handleAliPay(it)
            }
            else -> hideView(it.vAlipay, it.vWxpay, it.tvRecomend)
        }
    }

    /**
     * Collapses the choice to the single vHuawei button. It never re-shows tvRecomend, so the Wx
     * case keeps it hidden.
     */
    private fun handleAliPay(it: DialogSmallBajiBinding) {
        hideView(it.vAlipay, it.vWxpay)
        showView(it.vHuawei)
        if (machine.zfbAward == 0){
            hideView(it.tvRecomend)
        } else { // 调整 “加送金币“ 位置
            (it.tvRecomend.layoutParams as ConstraintLayout.LayoutParams).run {
                // Pins the bonus label to the top-right corner of vHuawei, inset by the s20
                // dimension.
                topToTop = it.vHuawei.id
                rightToRight = it.vHuawei.id
                rightMargin = resources.getDimensionPixelSize(R.dimen.s20)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                // A GONE tvTime means end-time mode or a promote-charge timeout, so the dialog
                // closes without confirmation.
                if (viewBinding?.tvTime?.visibility == View.GONE /*已超时*/) dismissAllowingStateLoss()
                else {
                    val msg = if (isOrderSuccess) "若您已支付，请耐心等待霸机结果，不要中途放弃哦；若您尚未支付，可以取消霸机" else "U币不足了，确定要放弃霸机充值机会吗？"
                    val confirmBtnTxt = if (isOrderSuccess) "取消霸机" else "放弃并下机"
                    val cancelBtnTxt = if (isOrderSuccess) "已支付" else "继续霸机充值"
                    MessageDialog.newCleanIns().setMsg(msg).setButton(confirmBtnTxt, cancelBtnTxt)
                        .setNegativeListener {
                            ToastUtil.show("充值已取消")
                            APPUtils.uploadEvent("room_small_holdMachine_close")
                            APPUtils.sendGameLog(MyConstants.LOGTYPE_BAJI_GIVEUP)
                            EventBus.getDefault().post(EventTypes.GiveUpKeep())
                            dismissAllowingStateLoss()
                            LogService.writeLogx("$logContent：点击关闭")
                        }.showAllowingLoss(childFragmentManager, null)
                }
            }
            R.id.v_wxpay -> {
                isOrderSuccess = true
                payReq.payType = 1
                LogService.writeLogx("$logContent：点击微信")
            }
            R.id.v_huawei -> {
                isOrderSuccess = true
                // Relies on PayType's ordering: Zfb and any later type pay with 0, earlier types
                // with 1.
                payReq.payType = if (Account.getPayType() >= Account.PayType.Zfb) 0 else 1
                LogService.writeLogx("$logContent：点击支付宝/微信")
            }
            R.id.v_alipay -> {
                isOrderSuccess = true
                payReq.payType = 0
                LogService.writeLogx("$logContent：点击支付宝")
            }
        }
        // Only the three pay buttons reach here, because vMore has its own listener and iv_close
        // is excluded.
        if (v!!.id != R.id.iv_close){
            // Captured at click time, so the callbacks keep this mode even if the timer hides
            // tvTime later.
            val isOverTime = viewBinding?.tvTime?.visibility == View.GONE
            viewBinding?.let {
                // A promote-charge timeout keeps the "3" product type set at creation, so it is
                // reset to "0" here. In timed mode the request is tied to this machine instead.
                if (it.tvTime.visibility == View.GONE) payReq.productType = "0"
                else {
                    payReq.machineId = machine.machineId
                    payReq.setCheckOrderAfterPay(false)
                }
                ComposeManager.payV2(activity, payReq, object : PayAdapter() {
                    override fun onCreateOrder(payReq: PayReq, orderId: String?, isSuccess: Boolean) {
                        super.onCreateOrder(payReq, orderId, isSuccess)
                        // Late callbacks from an overtime payment must not change the fragment's
                        // hold result.
                        if (isOverTime) return  // 超时已无需再刷新 waWaFragment
                        if (isSuccess) {
                            // 下单成功，记录霸机订单号
                            fragment?.bajiResultInfo?.bajiOrderId = orderId
                            // Each successful order is appended, so repeated payments within one
                            // countdown all end up in tempOrderId.
                            fragment?.bajiResultInfo?.tempOrderId?.add(orderId)
                        } else {
                            // Clearing the flag makes the timer treat this as unpaid when it ends;
                            // an order already recorded keeps it set.
                            if (fragment?.bajiResultInfo?.tempOrderId.isNullOrEmpty()) isOrderSuccess = false
                        }
                    }

                    override fun onPayDone(isSuccess: Boolean, orderId: String?, data: QueryOrderResp?) {
                        super.onPayDone(isSuccess, orderId, data)
                        if (isSuccess){
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SMALL_BAJI_SUCCESS))
                            // Only an overtime payment closes the dialog here, after copying the
                            // returned coin balance into the account. A timed payment waits for
                            // TimeCount.onFinish.
                            if (isOverTime && data != null){
                                App.myAccount.data.amount = data.coin
                                EventBus.getDefault().post(App.myAccount)
                                dismissAllowingStateLoss()  // 超时后支付成功直接关闭
                            }
                        }
                    }
                })
                APPUtils.uploadEvent("room_small_holdMachine_buy")
            }
        }
    }

    /**
     * EventBus 2 delivers this on the main thread; any HoldMachineContent event closes the dialog.
     */
    fun onEventMainThread(holdMachine: HoldMachineContent) { dismissAllowingStateLoss() }

    private fun restoreState(state: Bundle?) {
        state?.apply {
            getSerializable(ARG_MACHINE)?.let { machine = it as NoviceHoldMachine }
            // Missing keys keep the current values, so arguments from newInstance leave time at 60
            // and the flag false.
            time = getLong(ARG_TIME, time)
            isOrderSuccess = getBoolean(ARG_ORDER_SUCCESS, isOrderSuccess)
        }
    }

    override fun doDissmiss() {
        super.doDissmiss()
        // Cancelling stops a pending onFinish from acting on a dismissed dialog.
        timeCount?.cancel()
        doCloseListener?.handleClose()
    }

    interface DoCloseThingListener {
        fun handleClose()
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            viewBinding?.tvTime?.text = "0s"
            this.sendGameLog(MyConstants.LOGTYPE_BAJI_TIME_OUT)
            // With no order, a promote-charge machine stays open in timed-out mode by hiding
            // tvTime. Other machines record -4 and close. Both cases post GiveUpKeep.
            if (!isOrderSuccess){
                if (machine.isPromoteCharge()) {
                    hideView(viewBinding?.tvTime)
                    viewBinding?.tvState?.text = "你已超时,充值成功后可选其他娃娃上机"
                    "促冲霸机已超时".writeLog()
                } else{
                    MyContext.bajiRecord.add(-4)
                    "小额霸机超时自动放弃".writeLog()
                    dismissAllowingStateLoss()
                }
                EventBus.getDefault().post(EventTypes.GiveUpKeep())
            } else {
                fragment?.apply {
                    // All orders made during the countdown are joined, so ["a","b"] becomes "a,b"
                    // for the query. The query dialog opens only if the fragment reports isResume.
                    bajiResultInfo.bajiOrderId = bajiResultInfo.tempOrderId.joinToString(",")
                    bajiResultInfo.needRectify = true
                    if (isResume) showBajiQueryDialog(0)
                }
                dismissAllowingStateLoss()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            viewBinding?.tvTime?.text = (millisUntilFinished / 1000).toString() + "s"
            // The label truncates while the stored time rounds up: 59400 ms shows "59s" but saves
            // 60.
            time = (millisUntilFinished + 999) / 1000
            EventTypes.UpdateCountDown().let {
                // Listeners receive the raw milliseconds, not the rounded seconds.
                it.time = millisUntilFinished
                EventBus.getDefault().post(it)
            }
        }
    }

    companion object {

        private const val ARG_MACHINE = "arg_machine"
        private const val ARG_TIME = "arg_time"
        private const val ARG_ORDER_SUCCESS = "arg_order_success"

        @JvmStatic
        fun newInstance(machine: NoviceHoldMachine): SmallBajiDialog = SmallBajiDialog().apply {
            arguments = Bundle().apply { putSerializable(ARG_MACHINE, machine) }
            // Setting the field as well lets the instance be used before onCreate. onCreate then
            // reassigns it from arguments, which requires a Serializable machine.
            this.machine = machine
        }
    }
}

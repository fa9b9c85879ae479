/*
 * Polls the server every 3 seconds for the payment status of a set of orders until they are paid
 * or their time runs out. Meanwhile the action button switches between a "back" mode and a "give
 * up" mode. onViewCreated makes the first query and, when leftTime is positive, starts MyTimer. A
 * negative leftTime instead registers for EventBus UpdateCountDown events. A paid answer with time
 * left posts the new balance and a HoldMachineContent event. The other endings (server timeout,
 * timer end, the button in give-up mode) go through findOrderFailed. onDestroy cancels the timer
 * and pending polls and unregisters from EventBus.
 */
package com.dorsavik.ukaka.module.live

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayService
import com.dorsavik.ukaka.bean.im.HoldMachineContent
import com.dorsavik.ukaka.bean.other.EventTypes
import com.dorsavik.ukaka.databinding.DialogBajiQueryBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.base.MyContext
import com.dorsavik.ukaka.util.LogUtil
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic

class BajiQueryDialog : CompatDialogK<DialogBajiQueryBinding> (){
    /**
     * Set by newInstance and restored from arguments in onCreate. onViewCreated dismisses the
     * dialog if it is still unset.
     */
    private lateinit var orderId: LinkedHashSet<String>
    /**
     * In seconds. A positive value starts the local timer, a negative one means external countdown
     * events drive the button, and zero does neither.
     */
    private var leftTime = 0L
    private var needRectify = false

    private var handler = Handler(Looper.getMainLooper())
    /**
     * When true the button only dismisses; when false it gives up through findOrderFailed. Only
     * showText writes it.
     */
    private var clickError = true

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            (it.getSerializable("orderId") as? LinkedHashSet<String>)?.let { ids -> orderId = ids }
            leftTime = it.getLong("leftTime", leftTime)
            needRectify = it.getBoolean("needRectify", needRectify)
        }
        // Forcing 0 skips both the timer and the event registration. It also puts the button in
        // give-up mode, because 0 is neither below 0 nor above 30.
        if (needRectify) leftTime = 0L

        // Pairs with the isRegistered check in onDestroy.
        if (leftTime < 0) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        myTimer?.cancel()
        // Drops any scheduled poll, so no new query starts after destruction. Replies already in
        // flight are stopped by the isAdded check.
        handler.removeCallbacksAndMessages(null)
    }

    private var runnable = Runnable {
        checkOrder()
    }

    private fun checkOrder() {
        // Example: {"a","b"} gives "a,b". An empty set gives "" and dismisses without a request.
        val orderIdLabel = orderId.joinToString(",")
        if (orderIdLabel.isEmpty()) {
            LogUtil.dx("查询霸机订单为空")
            dismissAllowingStateLoss()
            return
        }
        val payApi = App.retrofit.create(PayService::class.java)
        payApi.checkHoldOrderV2(orderIdLabel).enqueue(object : Tcallback<BaseEntity<QueryOrderResp>>() {
            override fun onCallback(entity: BaseEntity<QueryOrderResp>?, code: Int) {
                // A non-positive code or missing data ends polling here, and no retry is
                // scheduled.
                if (code <= 0) return
                val orderResp = entity?.data ?: return
                if(!isAdded) return
                if (orderResp.status == 0) { // 未支付
                    // Unpaid with no server time left fails. With time left, the same runnable is
                    // posted again 3000 ms later.
                    if (orderResp.leftTime <= 0) {
                        findOrderFailed()
                    } else {
                        handler.postDelayed(runnable, 3000)
                    }
                }else{ // 已支付
                    // A paid status with no time left is treated as a failure too.
                    if(orderResp.leftTime > 0){
                        // 支付成功 更新一下余额
                        App.myAccount.data.amount = orderResp.coin
                        EventBus.getDefault().post(App.myAccount)
                        // Adds 5 to bajiRecord, where findOrderFailed adds -4.
                        MyContext.bajiRecord.add(5)

                        val holdMacdhineContent = HoldMachineContent()
                        val content = HoldMachineContent.HoldMachine()
                        content.amount = orderResp.coin
                        content.leftTime = orderResp.leftTime.toString()
                        content.effect = "true"
                        holdMacdhineContent.holdMachine = content
                        EventBus.getDefault().post(holdMacdhineContent)
                        // 支付成功 关闭dialog
                        dismissAllowingStateLoss()
                    }else{
                        findOrderFailed()
                    }
                }

            }
        })
    }

    /**
     * Shared failure path: records -4, posts GiveUpKeep and dismisses.
     */
    private fun findOrderFailed(){
        MyContext.bajiRecord.add(-4)
        LogUtil.dx("霸机购买项选择弹窗：霸机超时")
        EventBus.getDefault().post(EventTypes.GiveUpKeep())
        dismissAllowingStateLoss()
    }

    /**
     * Received only while registered, that is when leftTime was negative. The event time is in ms.
     * Example: 1500 gives 1 and back mode, 999 gives 0 and give-up mode. The threshold here is 0,
     * not the 30 used by MyTimer.
     */
    fun onEventMainThread(event: EventTypes.UpdateCountDown){
        val leftTime = event.time/1000
        showText(leftTime > 0)
        LogUtil.d("Query2 $leftTime")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::orderId.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.apply {
            LogUtil.d("Query1 ${leftTime < 0 || leftTime > 30}")
            // Example: leftTime 45 or -1 gives back mode. A value of 20 gives give-up mode.
            showText(leftTime < 0 || leftTime > 30)
            aeUfo.playAnimation()
            stButton.setOnClickListener {
                if(clickError) dismissAllowingStateLoss() else findOrderFailed()
            }

            if(leftTime > 0) {
                // Example: leftTime 45 runs 45000 ms with a tick every 1000 ms.
                myTimer = MyTimer(leftTime * 1000, 1000)
                myTimer?.start()
            }
        }
        // Runs at once; later queries come through runnable.
        checkOrder()
    }

    private fun showText(clickError:Boolean){
        this.clickError = clickError
        if(clickError) viewBinding?.stButton?.text = "手滑了，返回充值" else viewBinding?.stButton?.text = "下机走人"
    }

    private var myTimer : MyTimer? = null

    inner class MyTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval){
        override fun onTick(millisUntilFinished: Long) {
            val leftTime = millisUntilFinished/1000
            LogUtil.d("Query3 $leftTime")
            // Example: 30999 ms gives 30, which is not above 30, so the button switches to give-up
            // mode.
            showText(leftTime > 30)
        }

        override fun onFinish() {
            // Fails on expiry even if a poll is still pending.
            findOrderFailed()
        }

    }

    companion object {

        /**
         * Fields are set directly for this instance and copied into arguments, so that onCreate
         * can restore them after the dialog is recreated.
         */
        @JvmStatic fun newInstance(orderId: LinkedHashSet<String>, leftTime: Long, needRectify: Boolean) =
            BajiQueryDialog().apply {
                this.orderId = orderId
                this.leftTime = leftTime
                this.needRectify = needRectify
                arguments = Bundle().apply {
                    putSerializable("orderId", orderId)
                    putLong("leftTime", leftTime)
                    putBoolean("needRectify", needRectify)
                }
            }
    }
}

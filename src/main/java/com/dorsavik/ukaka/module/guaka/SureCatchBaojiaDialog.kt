/*
 * Shows a 10-second confirmation for the guaranteed-delivery step of a claw catch, with the
 * countdown on the positive button. Pressing positive, or letting the timer run out, sends
 * reqManualTradingCall for the flow given to newInstance. On success the listener gets
 * onClickRightBtn(996) and the dialog closes. Pressing negative sends onClickRightBtn(998)
 * instead. isClick keeps overlapping requests out, and onDestroy cancels the timer so its
 * callbacks stop after the dialog is gone.
 */
package com.dorsavik.ukaka.module.guaka

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.DialogSureCatchBaojiaBinding
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.net.DollService
import org.json.JSONObject

class SureCatchBaojiaDialog : CompatDialogK<DialogSureCatchBaojiaBinding>(), View.OnClickListener {
    private var listener: ITwoBtnClickListener? = null
    /**
     * The dismiss listener calls onClickLeftBtn only when this is FALSE. The paths in this class
     * assign TRUE.
     */
    private var clickState = ClickState.NONE
    /**
     * A value of 10 gives a 10,000 ms timer that ticks once per second.
     */
    private var leftTime = 10
    /**
     * This is public and holds the seconds shown on the last tick. It is reset to 0 when the timer
     * finishes.
     */
    var buttonEndTime: Long = 0L
    private val mTimer: TimeCount by lazy {
        TimeCount(leftTime * 1000L, 1000)
    }
    /**
     * Blocks a second request while one is still pending, for example a tap at the same moment the
     * timer expires.
     */
    private var isClick = false
    private var flow:String = ""

    companion object {
        @JvmStatic
        fun newInstance(listener: ITwoBtnClickListener,flow: String): SureCatchBaojiaDialog {
            val args = Bundle()
            val fragment = SureCatchBaojiaDialog()
            fragment.flow = flow
            fragment.arguments = args
            fragment.listener = listener
            return fragment
        }
    }

    enum class ClickState {
        NONE, // 默认
        TRUE,
        FALSE,
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.negative -> {
                // Without a network the tap is ignored, and the dialog stays open.
                if (!LUtils.isNetworkAvailable(activity)) {
                    return
                }

                listener?.onClickRightBtn(998, this)
                dismissAllowingStateLoss()
            }
            R.id.positive -> {
                if (!LUtils.isNetworkAvailable(activity)) {
                    return
                }
                clickState = ClickState.TRUE
                reqBaojia()
            }

            else -> {}
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnDismissListening {
            if (clickState == ClickState.FALSE) {
                listener?.onClickLeftBtn(1, this)
            }
        }
    }

    override fun onDestroy() {
        // Stops the timer so onFinish cannot call reqBaojia or dismiss after the fragment is
        // destroyed.
        mTimer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        viewBinding?.apply {
            negative.setOnClickListener(this@SureCatchBaojiaDialog)
            positive.setOnClickListener(this@SureCatchBaojiaDialog)
            mTimer.start()
            LogUtil.dx("刮刮赏-弹出确认抓中弹框-保夹")
        }
    }

    /**
     * 保送请求
     */
    private fun reqBaojia() {
        if (isClick) return
        isClick = true
        val service: DollService = App.retrofit.create(DollService::class.java)
        service.reqManualTradingCall(flow).enqueue(object :
            Tcallback<BaseEntity<JSONObject?>?>() {
            override fun onCallback(t: BaseEntity<JSONObject?>?, code: Int) {
                // On failure the dialog stays open, and isClick is cleared below, so the user can
                // press positive again.
                if (code > 0) {
                    listener?.onClickRightBtn(996, this@SureCatchBaojiaDialog)
                    dismissAllowingStateLoss()
                }
                isClick = false
            }
        }.acceptNullData(true))
    }

    /**
     * This is an inner class so it can update viewBinding and the dialog's state fields.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, so 9,400 ms remaining shows as 9s.
            val seconds = millisUntilFinished / 1000
            viewBinding?.positive?.text = "领取保送（${seconds}s)"
            buttonEndTime = seconds
        }

        override fun onFinish() {
            // Timing out counts as accepting, unless a request was already started by a tap.
            if (clickState != ClickState.TRUE) {
                clickState = ClickState.TRUE
                reqBaojia()
            }
            buttonEndTime = 0L
            // The dialog dismisses at once without waiting for the reply, and the callback can
            // still notify the listener with 996 afterwards.
            dismissAllowingStateLoss()
            LogUtil.dx("刮刮赏-定时器超时")
        }
    }
}

/*
 * Asks, with a 10-second countdown on the leave button, whether a claw catch succeeded and passes
 * the user's choice to an ITwoBtnClickListener. Positive reports 997 (keep playing), and st_sure
 * reports 998 (call staff to confirm). Negative, or a timeout with no choice, sets clickState to
 * FALSE. The dismiss listener set in onCreate then turns that into onClickLeftBtn(1).
 */
package com.dorsavik.ukaka.module.guaka

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.DialogSureCatchBinding
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener
import com.dorsavik.ukaka.module.base.CompatDialogK

class SureCatchDialog : CompatDialogK<DialogSureCatchBinding>(), View.OnClickListener {
    private var listener: ITwoBtnClickListener? = null
    /**
     * The dismiss listener reads this, so it must be set before dismissAllowingStateLoss is
     * called.
     */
    private var clickState = ClickState.NONE
    private var leftTime = 10
    var buttonEndTime: Long = 0L
    private val mTimer: TimeCount by lazy {
        TimeCount(leftTime * 1000L, 1000)
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: ITwoBtnClickListener): SureCatchDialog {
            val args = Bundle()
            val fragment = SureCatchDialog()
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
                // Setting FALSE first makes the dismiss listener report leaving through
                // onClickLeftBtn(1).
                clickState = ClickState.FALSE
                dismissAllowingStateLoss()
                LogUtil.dx("刮刮赏-下机")
            }
            R.id.positive -> {
                if (!LUtils.isNetworkAvailable(activity)) {
                    return
                }
                // TRUE keeps the dismiss listener from also sending onClickLeftBtn.
                clickState = ClickState.TRUE
                listener?.onClickRightBtn(997, this)
                dismissAllowingStateLoss()
                LogUtil.dx("刮刮赏-没中，继续抓")
            }
            R.id.st_sure -> {
                if (!LUtils.isNetworkAvailable(activity)) {
                    return
                }
                // clickState stays NONE here, so dismissing sends no onClickLeftBtn.
                listener?.onClickRightBtn(998, this)
                dismissAllowingStateLoss()
                LogUtil.dx("刮刮赏-召唤小哥确认")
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
        mTimer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        viewBinding?.apply {
            negative.setOnClickListener(this@SureCatchDialog)
            positive.setOnClickListener(this@SureCatchDialog)
            stSure.setOnClickListener(this@SureCatchDialog)
            mTimer.start()
            LogUtil.dx("刮刮赏-弹出确认抓中弹框")
        }
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            // The leave button shows the whole seconds left, for example 10 at the first tick.
            viewBinding?.negative?.text = "下机（${seconds}s)"
            buttonEndTime = seconds
        }

        override fun onFinish() {
            // A timeout with no choice is treated as leaving. A state already chosen is kept, so
            // the dismiss below sends only the callback that matches it.
            if (clickState == ClickState.NONE) {
                clickState = ClickState.FALSE
            }
            buttonEndTime = 0L
            dismissAllowingStateLoss()
            LogUtil.dx("刮刮赏-定时器超时")
        }
    }
}

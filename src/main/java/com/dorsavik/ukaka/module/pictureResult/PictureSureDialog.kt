/*
 * Shows a timed confirm-or-leave dialog with two buttons and reports the choice to an
 * ITwoBtnClickListener. A CountDownTimer of leftTime seconds counts down on the negative button's
 * label each second. When it runs out, it marks the state FALSE and dismisses the dialog, so the
 * dismiss listener reports onClickLeftBtn(1). The positive button sets TRUE and reports
 * onClickRightBtn(1) directly, so its dismissal adds nothing. When pictureResult is 99 at view
 * creation, the dialog first asks the parent WaWaFragment to capture the game frame.
 */
package com.dorsavik.ukaka.module.pictureResult

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.DialogPictureSureBinding
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.WaWaFragment
import kotlin.jvm.JvmStatic

class PictureSureDialog : CompatDialogK<DialogPictureSureBinding>(), View.OnClickListener {
    companion object {

        @JvmStatic
        fun newInstance(pictureResult:Int, listener: ITwoBtnClickListener): PictureSureDialog {
            val args = Bundle()
            val fragment = PictureSureDialog()
            fragment.arguments = args
            fragment.arguments = args
            // newInstance's pictureResult argument becomes the countdown length in seconds, not
            // the pictureResult field.
            fragment.leftTime = pictureResult
            fragment.listener = listener
            return fragment
        }
    }

    enum class ClickState {
        NONE,   // 无操作
        TRUE,   // result ok
        FALSE;  // result cancel
    }

    private var clickState = ClickState.NONE   // 标志状态

    /**
     * Read once in onViewCreated. The default 0 skips the frame capture unless the field is set to
     * 99 before the view is created.
     */
    var pictureResult = 0
    /**
     * Default countdown of 10 s. A value of 0 gives a timer that finishes as soon as it starts and
     * dismisses as leaving.
     */
    private var leftTime = 10
    private var listener: ITwoBtnClickListener? = null
    /**
     * Lazy, so leftTime is read when the timer is first used, normally at mTimer.start() in
     * onViewCreated.
     */
    private val mTimer by lazy { TimeCount(leftTime * 1000L, 1000) }      // 按钮的时间

    var buttonEndTime: Long = 0L    // 按钮上剩余的时间

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the negative button or the timer running out sets FALSE, so only those dismissals
        // report onClickLeftBtn(1).
        setOnDismissListening {
            if (clickState == ClickState.FALSE) listener?.onClickLeftBtn(1, this)     // 遮罩点击 弹窗onDismiss 事件也会回调  进行区分
        }
    }

    override fun onDestroy() {
        // Stops further timer callbacks once the dialog is destroyed.
        mTimer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.run {

            // 结果为99时截取游戏画面
            if (pictureResult == 99){
                (this@PictureSureDialog.parentFragment as WaWaFragment).snapGameFrame()

            }

            negative.setOnClickListener(this@PictureSureDialog)
            positive.setOnClickListener(this@PictureSureDialog)

            // 开始倒计时
            mTimer.start()

            LogUtil.dx("弹出截图机已截图判定弹框")
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.negative -> {
                clickState = ClickState.FALSE
                dismissAllowingStateLoss()

            }
            R.id.positive -> {
                clickState = ClickState.TRUE
                // The listener is told before dismissal, and the TRUE state keeps the dismiss
                // listener from adding a left-button report.
                listener?.onClickRightBtn(1, this)
                dismissAllowingStateLoss()

            }
        }
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {//第一个参数是总时间，第二个参数是间隔回调时间
        override fun onFinish() {//倒计时完成时被调用
            // 计时完成需要强制下机 如果用户点击了 结果一定不为NONE
            if (clickState == ClickState.NONE) {
                clickState = ClickState.FALSE             // 此时 onDismiss 走下机监听方法
            }

            // Clears the remaining time so code reading buttonEndTime sees 0 after the countdown
            // ends.
            buttonEndTime = 0

            //计时完成自动下机
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {//每隔countDownInterval秒会回调一次onTick()方法
            // Integer division floors the value: 9 600 ms left shows "9s".
            val leftTime = millisUntilFinished / 1000

            viewBinding?.negative?.text = "下机（${leftTime}s)"

            buttonEndTime = leftTime
        }
    }




}

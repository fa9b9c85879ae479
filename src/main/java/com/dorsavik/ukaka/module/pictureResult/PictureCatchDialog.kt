/*
 * Shows a timed dialog that asks the player to confirm or leave, and reports the choice to an
 * ITwoBtnClickListener. A CountDownTimer of leftTime seconds counts down on the negative button's
 * label each second. When it runs out, it marks the state FALSE and dismisses the dialog.
 * clickState is shared by the click handlers, the timer and the dismiss listener, and it decides
 * whether a dismissal reports a left-button click. The positive button reports onClickRightBtn(1)
 * itself before dismissing. The st_sure button reports code 998 and leaves the dialog open. A
 * tappable status text opens the parent WaWaFragment's detail dialog.
 */
package com.dorsavik.ukaka.module.pictureResult

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.DialogPictureCatchBinding
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.WaWaFragment
import kotlin.jvm.JvmStatic

class PictureCatchDialog : CompatDialogK<DialogPictureCatchBinding>(), View.OnClickListener {
    companion object {

        @JvmStatic
        fun newInstance(pictureResult:Int, listener: ITwoBtnClickListener): PictureCatchDialog {
            // leftTime also goes into the bundle; the listener cannot, so a recreated dialog
            // reports to its parent fragment, the screen that showed it.
            val args = Bundle()
            args.putInt("leftTime", pictureResult)
            val fragment = PictureCatchDialog()
            fragment.listener = listener
            fragment.leftTime = pictureResult
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only FALSE makes the dismiss listener report onClickLeftBtn(1). TRUE stops a second report
     * after the positive button has already called onClickRightBtn.
     */
    enum class ClickState {
        NONE,   // 无操作
        TRUE,   // result ok
        FALSE;  // result cancel
    }

    private var clickState = ClickState.NONE   // 标志状态

    /**
     * Countdown length in seconds. It is 30 unless newInstance or the arguments set it, and
     * onViewCreated turns 0 back into 30.
     */
    private var leftTime = 30
    private var listener: ITwoBtnClickListener? = null
    /**
     * Lazy, so the timer reads leftTime only on first access, which is normally mTimer.start() in
     * onViewCreated, after onCreate and the zero check have settled it.
     */
    private val mTimer by lazy { TimeCount(leftTime * 1000L, 1000) }      // 按钮的时间

    /**
     * Whole seconds last shown on the negative button, reset to 0 when the countdown ends; public
     * so code holding the dialog can read it.
     */
    var buttonEndTime: Long = 0L    // 按钮上剩余的时间

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the bundle has no "leftTime" entry, the current field value is kept.
        leftTime = arguments?.getInt("leftTime", leftTime) ?: leftTime
        // Prefers the listener given to newInstance and falls back to the parent fragment only if
        // that fragment implements ITwoBtnClickListener.
        listener = listener ?: parentFragment as? ITwoBtnClickListener

        // The positive button leaves the state TRUE, so only the negative button or the timer
        // running out reaches onClickLeftBtn(1) here.
        setOnDismissListening {
            if (clickState == ClickState.FALSE) listener?.onClickLeftBtn(1, this)     // 遮罩点击 弹窗onDismiss 事件也会回调  进行区分
        }
    }

    override fun onDestroy() {
        // Cancelling stops further onTick/onFinish callbacks, so the timer does not try to dismiss
        // or relabel a destroyed dialog.
        mTimer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.run {

            // A zero-length CountDownTimer finishes as soon as it starts and would dismiss the
            // dialog as leaving, so newInstance(0, l) runs for 30 s instead.
            if(leftTime == 0) leftTime = 30

            val spannableText = SpannableString("出货说明")
            // The span covers the whole text. Tapping it requires the parent fragment to be a
            // WaWaFragment, because the cast throws otherwise.
            spannableText.setSpan(object : ClickableSpan() {

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds);

                    ds.color = Color.parseColor("#629CFF")
                }

                override fun onClick(widget: View) {
                    (this@PictureCatchDialog.parentFragment as WaWaFragment).showPictureDetailDialog()
                }
            }, 0, spannableText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tvState.movementMethod = LinkMovementMethod.getInstance() // 开始响应点击事件
            tvState.highlightColor = App.mContext.resources.getColor(android.R.color.transparent)//去掉点击时的背景高亮
            tvState.text = spannableText

            negative.setOnClickListener(this@PictureCatchDialog)
            positive.setOnClickListener(this@PictureCatchDialog)
            stSure.setOnClickListener(this@PictureCatchDialog)

            // 开始倒计时
            mTimer.start()

            LogUtil.dx("弹出截图机需要截图判定弹框")
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Dims the screen behind the dialog to 30%.
        dialog.window?.setDimAmount(0.3f)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.negative -> {
                clickState = ClickState.FALSE
                dismissAllowingStateLoss()

            }
            R.id.positive -> {
                clickState = ClickState.TRUE
                // The listener hears the result before dismissal. The state is already TRUE, so
                // the dismiss listener adds no left-button report.
                listener?.onClickRightBtn(1, this)
                dismissAllowingStateLoss()

            }
            R.id.st_sure -> {
                // Reports a separate action code 998 without changing clickState or dismissing, so
                // the countdown keeps running.
                listener?.onClickRightBtn(998, this)
                LogUtil.dx("弹出截图机:点击截图判定")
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

            // Clears the remaining time before dismissing, so readers of buttonEndTime see 0 once
            // the countdown has ended.
            buttonEndTime = 0

            //计时完成自动下机
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {//每隔countDownInterval秒会回调一次onTick()方法
            // Integer division floors the value: 29 400 ms left shows "29s".
            val leftTime = millisUntilFinished / 1000

            viewBinding?.negative?.text = "下机（${leftTime}s)"

            buttonEndTime = leftTime
        }
    }




}

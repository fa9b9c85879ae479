/*
 * Shows the result of a flip-card round as an undimmed dialog. It plays a Lottie animation picked
 * by data.highReward, then fades in a FlipCardSuccessFragment built from the first reward, dims
 * the window, posts an order refresh event and, when a listener exists, starts a countdown. The
 * child fragment and the timer both write clickState, and the dismiss callback reads it to decide
 * whether to report a close and which game log to send. newInstance must set data before the view
 * is created, or the dialog dismisses itself at once.
 */
package com.dorsavik.ukaka.module.flipCard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.talrera.compose.kt.writeLog
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.FlipCardJCInfo
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.DialogFanpaiResultBinding
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.util.APPUtils
import de.greenrobot.event.EventBus

class FlipCardResultDialog : CompatDialogK<DialogFanpaiResultBinding>() {

    /**
     * Built on first access in onViewCreated from data.rewards[0] and tradingCatch, so rewards
     * must be non-empty and tradingCatch must be set before the view is created.
     */
    private val fragment: BaseKtFragment<*> by lazy { FlipCardSuccessFragment.newInstance(data.rewards[0], tradingCatch) }
    /**
     * Set only by newInstance and never written to the arguments bundle, so a recreated dialog
     * finds it uninitialized and dismisses in onViewCreated.
     */
    private lateinit var data: FlipCardJCInfo
    var listener: ITwoBtnClickListener? = null
    private var logContent:String? = null

    /**
     * Read by the child fragment only when the listener is a WaWaFragment, and shown on the right
     * button only when above 0.
     */
    var shareNumber = 0
    var tradingCatch = 0

    /**
     * Stays NONE until a button is clicked or the countdown ends, and only FALSE makes the dismiss
     * callback report a close.
     */
    var clickState: ClickState = ClickState.NONE
    var isAutoEnd = false

    var buttonLeftTime: Long = 10L
    /**
     * Countdown length in seconds, read once when mTimer is first built and also by the child for
     * its initial button text.
     */
    var leftTime = 10
    /**
     * With leftTime 10 this counts 10000 ms in 1000 ms steps; later changes to leftTime do not
     * affect a timer that was already built.
     */
    private val mTimer: TimeCount by lazy { TimeCount(leftTime * 1000L, 1000) }

    companion object {
        @JvmStatic
        fun newInstance(
            data: FlipCardJCInfo,
            listener: ITwoBtnClickListener?,
        ): FlipCardResultDialog {
            val args = Bundle()

            val fragment = FlipCardResultDialog()
            fragment.arguments = args
            fragment.data = data
            fragment.listener = listener
            return fragment
        }
    }

    enum class ClickState {
        NONE,
        TRUE,    //点击再抓一次
        FALSE    //点击关闭按钮
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On dismiss only FALSE is reported, through onClickLeftBtn(1, this), and log type 22 is
        // sent if the timer ended the dialog, otherwise 21; TRUE and NONE dismiss silently.
        setOnDismissListening { dialog: DialogInterface? ->
            if (clickState == ClickState.FALSE) {
                listener?.onClickLeftBtn(1, this)
                val logType: Int
                val logS: String
                if (isAutoEnd) {
                    logType = 22
                    logS = "超时自动放弃"
                } else {
                    logType = 21
                    logS = "点击关闭按钮 下次再来"
                }
                APPUtils.sendGameLog(logType)
                LogUtil.dx(logContent.orEmpty() + "：$logS")
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops a pending onFinish from dismissing a dialog that is already destroyed.
        mTimer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::data.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        viewBinding?.apply {
            childFragmentManager.beginTransaction()
                .replace(R.id.fr_content, fragment)
                .commitAllowingStateLoss()

            // The empty listener makes the stub take clicks while the animation runs, until it is
            // hidden at the end of the fade-in.
            stub.setOnClickListener { }

            playAnimation(this)
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // The window starts with no dim and gets 0.5 only when the content fade begins.
        dialog.window?.setDimAmount(0f)
    }

    private fun playAnimation(binding: DialogFanpaiResultBinding) {
        val isHighReward = data.highReward
        // Folder and JSON are chosen by the same flag so the animation finds its matching images.
        val folderName = if (isHighReward) "flipGaoji" else "flipPutong"
        val animationName = if (isHighReward) "flip_gaoji.json" else "flip_putong.json"
        binding.lottie.imageAssetsFolder = folderName
        binding.lottie.setAnimation(animationName)

        val animatorListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Removing the listener keeps this end handler from running more than once for the
                // view.
                binding.lottie.removeAnimatorListener(this)

                binding.frContent.animate().alpha(1f).setDuration(500)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            dialog?.window?.setDimAmount(0.5f)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            "显示翻牌奖励结果".writeLog()
                            hideView(binding.stub)
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ORDER_FLUSH))
                            // Without a listener no countdown runs, so the single-button layout
                            // stays until it is clicked.
                            listener?.let { mTimer.start() }
                        }
                    }).start()
            }
        }

        binding.lottie.addAnimatorListener(animatorListener)
        binding.lottie.playAnimation()
    }

    internal inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            buttonLeftTime = 0
            // isAutoEnd makes the dismiss callback send log type 22, and NONE becomes FALSE so the
            // timeout is reported as a close; an earlier TRUE click is kept.
            isAutoEnd = true
            if (clickState === ClickState.NONE) {
                clickState = ClickState.FALSE
            }
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 9400 ms remaining shows as 9s.
            val time = millisUntilFinished / 1000
            (fragment as FlipCardSuccessFragment).showTimeText("再来一局 " + time + "s")
            buttonLeftTime = time
        }
    }

}

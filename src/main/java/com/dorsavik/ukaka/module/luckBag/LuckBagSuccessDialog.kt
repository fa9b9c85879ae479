/*
 * Shows a won prize from a GameResultIq: its image, icon, score and name are bound in
 * onViewCreated, and then playAnimation runs a timed reveal on a main-looper handler. The reveal
 * enables the three buttons, starts the countdown in mTimer and posts EVENT_FLUSH_FD_RECORD, which
 * RecordFragment answers by reloading its list. Button clicks and the countdown's end set
 * clickState and isAutoEnd. The dismiss listener set in onCreate reads both to decide whether to
 * report a leave and which log code to send. onDestroy clears the handler, the timer and both
 * Lottie views.
 */
package com.dorsavik.ukaka.module.luckBag

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.airbnb.lottie.RenderMode
import com.google.gson.Gson
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.im.GameResultIq
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.DialogLuckBagSuccessBinding
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.service.LogService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import de.greenrobot.event.EventBus

class LuckBagSuccessDialog : CompatDialogK<DialogLuckBagSuccessBinding>(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun newInstance(gameResultIq: GameResultIq, listener: ITwoBtnClickListener): LuckBagSuccessDialog {
            val args = Bundle()
            val fragment = LuckBagSuccessDialog()
            // GameResultIq is not Serializable, so it goes into the arguments as JSON and onCreate
            // reads it back on a recreated dialog. The listener cannot go into a Bundle and lives only in its field.
            args.putString("gameResultIq", Gson().toJson(gameResultIq))
            // Setting the field directly lets onCreate skip the JSON parse when the dialog is
            // first created.
            fragment.gameResultIq = gameResultIq
            fragment.listener = listener
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var gameResultIq: GameResultIq
    /**
     * After the dialog is recreated this is null, so every listener call uses ?. and does nothing.
     */
    private var listener: ITwoBtnClickListener? = null
    private var logContent: String? = null
    /**
     * Stays NONE until a click or the timeout. The dismiss listener reports a leave only for
     * FALSE, so TRUE from the positive button suppresses that report.
     */
    private var clickState = ClickState.NONE
    /**
     * Set only by TimeCount.onFinish, and it switches the dismiss log from code 21 to 22.
     */
    private var isAutoEnd = false
    /**
     * Replaced in onCreate by gameResultIq.leftTime, where 0 becomes 10.
     */
    private var leftTime = 10

    enum class ClickState {
        NONE, TRUE, FALSE
    }

    /**
     * Timeline from the call: the Lottie plays at once, the prize image fades in at 1840 ms, the
     * six views fade in together at 2000 ms (1840+160) over 200 ms, and lottieXing starts at 2040
     * ms (1840+200).
     */
    private fun playAnimation() {
        viewBinding?.let {
            // Only "1" or "true" picks the gaoji assets. Any other value, null included, falls
            // back to putong.
            val isHighLevel = TextUtils.equals("1", gameResultIq.hit.goodsLevel.cartoon)
                    || TextUtils.equals("true", gameResultIq.hit.goodsLevel.cartoon)
            val folder = if (isHighLevel) "gaoji" else "putong"
            val fileName = if (isHighLevel) "gaoji.json" else "putong.json"
            with(it.lottie) {
                setCacheComposition(true)
                enableMergePathsForKitKatAndAbove(true)
                setRenderMode(RenderMode.HARDWARE)
                imageAssetsFolder = folder
                setAnimation(fileName)
                playAnimation()
            }

            handler.postDelayed({
                it.ivImage.animate().alpha(1f).setDuration(200).start()

                handler.postDelayed({
                    it.run run@{
                        val colorAlpha = ObjectAnimator.ofFloat(it.constName, View.ALPHA, 0f, 1f)
                        val colorTvClose = ObjectAnimator.ofFloat(it.ivClose, View.ALPHA, 0f, 1f)
                        val colorTvScore = ObjectAnimator.ofFloat(it.tvScore, View.ALPHA, 0f, 1f)
                        val colorTvLeftBtn = ObjectAnimator.ofFloat(it.negative, View.ALPHA, 0f, 1f)
                        val colorTvRightBtn = ObjectAnimator.ofFloat(it.positive, View.ALPHA, 0f, 1f)
                        val colorIvBj = ObjectAnimator.ofFloat(it.ivBj, View.ALPHA, 0f, 1f)
                        val animSet = AnimatorSet()
                        animSet.duration = 200
                        animSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // This first access creates the lazy timer, by which time onCreate
                                // has already set leftTime.
                                mTimer.start()
                                // The buttons become clickable only once every faded view is fully
                                // visible and the countdown is running.
                                it.negative.isEnabled = true
                                it.positive.isEnabled = true
                                it.ivClose.isEnabled = true

                                // RecordFragment refreshes its record list when it receives this
                                // event.
                                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_FD_RECORD))
                            }
                        })
                        animSet.playTogether(
                                colorAlpha,
                                colorTvClose,
                                colorTvScore,
                                colorTvLeftBtn,
                                colorTvRightBtn,
                                colorIvBj
                        )

                        // 开始动画
                        animSet.start()
                    }
                }, 160)

                handler.postDelayed({
                    it.lottieXing.playAnimation()
                }, 200)
            }, 1840)
        }

    }

    override fun onClick(v: View) {
        // Every click starts as FALSE. The negative button keeps that state, so a later dismissal
        // from it also reports onClickLeftBtn and a leave log.
        clickState = ClickState.FALSE
        when (v.id) {
            R.id.iv_close -> {
                clickState = ClickState.FALSE
                dismissAllowingStateLoss()
            }
            R.id.negative -> {
                // Code 98 when tradingCatch > 0, the same test that shows ivBj, otherwise 99.
                listener?.onClickRightBtn(if (gameResultIq.guaranteeCatch.tradingCatch > 0) 98 else 99, this)
            }
            R.id.positive -> {
                clickState = ClickState.TRUE
                listener?.onClickRightBtn(1, this)
                val content = "$logContent：点击再来一局"
                LogService.writeLogx(content)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has no field value, so the prize is parsed back from the JSON stored
        // by newInstance.
        if (!::gameResultIq.isInitialized) arguments?.getString("gameResultIq")?.let { gameResultIq = Gson().fromJson(it, GameResultIq::class.java) }
        leftTime = gameResultIq.leftTime
        // For example, a leftTime of 0 gives a 10 000 ms countdown.
        if (leftTime == 0) {
            leftTime = 10
        }
        // Code 21 marks a user close and code 22 marks the countdown running out.
        setOnDismissListening {
            if (clickState == ClickState.FALSE) {
                listener?.onClickLeftBtn(1, this)
                var content = "点击下次再来"
                var logCode = 21
                if (isAutoEnd) {
                    content = "超时自动放弃"
                    logCode = 22
                }
                APPUtils.sendGameLog(logCode)
                val allContent = "$logContent：$content"
                LogUtil.dx(allContent)
            }
        }
    }

    /**
     * Lazy, so the duration uses the leftTime from onCreate. For example, leftTime 5 gives 5000 ms
     * with a tick every 1000 ms.
     */
    private val mTimer: TimeCount by lazy {
        TimeCount(leftTime * 1000L, 1000L)
    }
    /**
     * Updated on every tick with the whole seconds shown on the button, and set to 0 when the
     * countdown ends.
     */
    var buttonLeftTime: Long = 10
    /**
     * Holds every delayed step of playAnimation, so one removeCallbacksAndMessages call in
     * onDestroy cancels them all.
     */
    private val handler = Handler(Looper.getMainLooper())

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 4700 ms left shows 4s.
            val second = millisUntilFinished / 1000
            viewBinding?.positive?.text = "再来一局（${second}s）"
            buttonLeftTime = second
        }

        override fun onFinish() {
            buttonLeftTime = 0
            isAutoEnd = true
            // The timeout only turns NONE into FALSE. A TRUE from the positive button is kept, so
            // no leave is reported.
            if (clickState == ClickState.NONE) {
                clickState = ClickState.FALSE
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        // Without these calls, pending reveal steps could start the timer, and onFinish could
        // dismiss the dialog after it is destroyed.
        handler.removeCallbacksAndMessages(null)
        mTimer.cancel()
        viewBinding?.lottieXing?.cancelAnimation()
        viewBinding?.lottie?.cancelAnimation()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let {
            // The same tradingCatch > 0 test makes the negative button send 98.
            if (gameResultIq.guaranteeCatch.tradingCatch > 0) {
                showView(it.ivBj)
            }
            ImageUtil.loadImg(this, it.ivImage, gameResultIq.hit.dollicon)
            ImageUtil.loadImg(this, it.ivIcon, gameResultIq.hit.goodsLevel.icon)
            it.tvScore.text = ("可兑积分：" + gameResultIq.hit.dollScore)
            it.tvName.text = gameResultIq.hit.dollname

            it.negative.setOnClickListener(this)
            it.positive.setOnClickListener(this)
            it.ivClose.setOnClickListener(this)
            // The buttons stay disabled until the reveal's AnimatorSet ends.
            it.negative.isEnabled = false
            it.positive.isEnabled = false
            it.ivClose.isEnabled = false

            playAnimation()
        }
    }

    override fun setupDialog(dialog: Dialog, i: Int) {
        super.setupDialog(dialog, i)
        dialog.window?.setDimAmount(0.6f)
    }
}

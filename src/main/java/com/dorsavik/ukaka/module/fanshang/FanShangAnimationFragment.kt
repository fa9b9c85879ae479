/*
 * Shows a prize result as a frameless dialog that plays a chain of animations and then hands the
 * user's choice to a listener. handleAnimation reads the result and the public flags once, sets
 * the labels, and starts the chain: a Lottie flip, then a two-card flip, a background fade and a
 * staggered reveal. handleTextShownAnimation walks the shared list and index to fade views in one
 * after another. Only after the last fade does it enable the buttons, post a refresh event and,
 * outside the gift-bag case, start the countdown. When that countdown ends it calls giveUp, the
 * same path the close button takes.
 */
package com.dorsavik.ukaka.module.fanshang

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.LotteryResultInfo
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.FrFanshangAnimationBinding
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.util.ImageUtil
import com.google.gson.Gson

import de.greenrobot.event.EventBus

/**
 * 翻赏页动画
 */
class FanShangAnimationFragment : CompatDialogK<FrFanshangAnimationBinding>() {
    /**
     * Set only through newInstance; onCreate restores only the result from the arguments, so on a
     * recreated instance this stays null and the ?. calls skip the callbacks.
     */
    private var listener: ITwoBtnClickListener? = null
    /**
     * Must be set before the view is created, since handleAnimation reads it straight away;
     * newInstance sets it, and onCreate reads it back from the arguments on a recreated instance.
     */
    lateinit var lotteryResultInfo: LotteryResultInfo
    /**
     * Position in list of the next view to fade in on its own; only handleTextShownAnimation
     * advances it.
     */
    private var index = 0
    /**
     * Views in reveal order, filled once by handleAnimation; the first three fade in singly and
     * the rest as one group.
     */
    private var list = mutableListOf<View>()
    private var isAutoEnd = false
    /**
     * Created on the first call of applyBagOpenStyle and reused after that, so the tip is added to
     * the layout only once.
     */
    private var bagTipView: TextView? = null
    /**
     * Kept so onDestroy can cancel the endlessly repeating light rotation.
     */
    private var lightAnimator: AnimatorSet? = null
    /**
     * Countdown length in seconds; handleAnimation turns 0 into 10, and the value is read only
     * when mTimer is first touched.
     */
    var leftTime: Int = 10
    var isBagOpenLottery = false//是否是礼品袋中抽中的
    var tradingCatch = 0 //为1时显示保价标识
    var outResult = false //是否出货了返回弹框
    var shareNumber = 0 //夹中公仔返的币
    /**
     * A loRewName of "A" gives "A赏".
     */
    private fun getLotteryResult(): String {
        return "${lotteryResultInfo.loRewName}赏"
    }
    // 首次使用时才按当前 leftTime 创建
    private val mTimer by lazy { TimeCount(leftTime * 1000L, 1000L) }

    /**
     * Countdown that shows the remaining seconds on spLeft and gives up by itself when time runs
     * out.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Ends the dialog the same way the close button does, reporting code 1 through
         * onClickLeftBtn.
         */
        override fun onFinish() {
            isAutoEnd = true
            giveUp()

        }

        override fun onTick(l: Long) {
            // l is in milliseconds and integer division drops the fraction, so 9400 shows as 9.
            val leftTime: Long = l / 1000

            getViewBinding()?.spLeft?.apply {
                text = String.format("%s %ds", "继续抓赏", leftTime)
            }
        }
    }
    /**
     * The left callback gets code 1 before the dismiss; dismissAllowingStateLoss still works after
     * the state has been saved.
     */
    private fun giveUp() {
        listener?.onClickLeftBtn(1, this)
        dismissAllowingStateLoss()
    }

    private fun applyBagOpenStyle() {
        // 只在礼品袋结果弹窗执行
        val binding = getViewBinding() ?: return
        val root = binding.root

        // With width 0 in a ConstraintLayout, the tip's width is set by its left and right
        // constraints below.
        val tipView = bagTipView ?: TextView(context).apply {
            id = View.generateViewId()// 为constraintLayout 生成唯一ID定位用
            gravity = Gravity.CENTER
            includeFontPadding = false
            maxLines = 2
            alpha = 0f
            text = "补偿抽赏商品在上/下半区\n可参与First/Last抽赏"
            setTextColor(resources.getColor(R.color.c_878787))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.s14))
        }.also {
            // 位置和约束长度交给 ConstraintSet 统一管理。
            root.addView(it, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT))
            bagTipView = it
        }

        // Cloning copies the current constraints of every child, including the new tip, so applyTo
        // changes only what is set here; the title padding is set directly on the view and not
        // through the set.
        ConstraintSet().apply {
            clone(root)
            binding.tvTitle.setPadding(
                binding.tvTitle.paddingLeft,
                resources.getDimensionPixelSize(R.dimen.s8),
                binding.tvTitle.paddingRight,
                binding.tvTitle.paddingBottom
            )
            setMargin(binding.tvShang.id, ConstraintSet.TOP, 0)
            setMargin(binding.cvFront.id, ConstraintSet.TOP, resources.getDimensionPixelSize(R.dimen.s5))
            connect(
                binding.ivBaojia.id, ConstraintSet.TOP,
                binding.svBg.id, ConstraintSet.TOP,
                resources.getDimensionPixelSize(R.dimen.s27)
            )
            // With width 0, constraining both sides to svBg stretches the tip across the
            // background, inset by s40 on each side.
            connect(
                tipView.id, ConstraintSet.LEFT,
                binding.svBg.id, ConstraintSet.LEFT,
                resources.getDimensionPixelSize(R.dimen.s40)
            )
            connect(
                tipView.id, ConstraintSet.RIGHT,
                binding.svBg.id, ConstraintSet.RIGHT,
                resources.getDimensionPixelSize(R.dimen.s40)
            )
            // Places the tip under the back card, so it sits below the prize image.
            connect(
                tipView.id, ConstraintSet.TOP,
                binding.cvBack.id, ConstraintSet.BOTTOM,
                resources.getDimensionPixelSize(R.dimen.s9)
            )
        }.applyTo(root)
    }

    private fun handleAnimation() {
        val binding = getViewBinding() ?: return
        // Must happen before mTimer is first used, since the lazy timer captures leftTime when it
        // is built.
        if (leftTime == 0) leftTime = 10
        // The controls stay disabled until the reveal chain finishes, so nothing can be tapped
        // halfway through.
        binding.spLeft.isEnabled = false
        binding.spRight.isEnabled = false
        binding.ivClose.isEnabled = false
        if (tradingCatch == 1) showView(binding.ivBaojia)
        if (isBagOpenLottery) {
            binding.spLeft.text = "前往查看"
            binding.spRight.text = "知道了"
            hideView(binding.ivClose)
        } else {
            if (outResult) {
                binding.spRight.text = "关闭弹框"
                hideView(binding.ivClose)
            } else if (shareNumber > 0) {
                binding.spRight.text = "炫耀得" + shareNumber + "币"
            }
        }
        // Must run before the list is filled, because bagTipView only exists after this call.
        if (isBagOpenLottery) applyBagOpenStyle()
        // Order sets the reveal: title, prize and doll name fade singly, then the tip (if any),
        // buttons, close and ivBaojia fade together.
        list.run {
            addViewToList(
                binding.tvTitle,
                binding.tvShang,
                binding.tvDollName,
            )
            bagTipView?.let { addViewToList(it) }
            addViewToList(binding.spLeft, binding.spRight, binding.ivClose, binding.ivBaojia)
        }
        // The image loads asynchronously and cvBack gets the bitmap whenever it arrives; on
        // failure the card keeps its current image.
        ImageUtil.loadOnly(this, lotteryResultInfo.dollImg, object : ImageUtil.DownOnlyListener {
            override fun success(result: Bitmap?) {
                binding.cvBack.setImageBitmap(result)
            }

            override fun failed() {}
        })
        binding.tvDollName.text = lotteryResultInfo.dollName
        binding.tvShang.text = getLotteryResult()
        // The listener removes itself on end, so later playbacks of lottieFan do not start the
        // flip chain again.
        binding.lottieFan.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.lottieFan.removeAnimatorListener(this)
                hideView(binding.lottieFan)
                showView(
                    binding.cvBack,
                    binding.cvFront,
                )
                // The anim_fanpai_in resource drives cvBack and anim_fanpai_out drives cvFront;
                // both start together, which gives the card turn.
                val moveOut = AnimatorInflater.loadAnimator(context, R.animator.anim_fanpai_in)
                val moveIn = AnimatorInflater.loadAnimator(context, R.animator.anim_fanpai_out)
                // A larger camera distance flattens the perspective of X/Y rotations; at density 3
                // this gives 48000.
                val scale = resources.displayMetrics.density * 16000
                binding.cvFront.cameraDistance = scale
                binding.cvBack.cameraDistance = scale
                moveOut.setTarget(binding.cvBack)
                moveIn.setTarget(binding.cvFront)
                // These durations override whatever the animator resources set.
                moveOut.duration = 150L
                moveIn.duration = 150L
                // Only moveIn's end moves the chain on; both have the same duration and start
                // together.
                moveIn.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The text reveal starts only after the background has finished fading in.
                        ObjectAnimator.ofFloat(binding.svBg, "alpha", 0f, 1f)
                            .apply {
                                duration = 200
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)
                                        handleTextShownAnimation()
                                    }
                                })
                            }
                            .start()

                        binding.lottieLight.apply {
                            // Plays the first 60% of the light animation; when that ends, the
                            // rotating glow starts and the remaining 0.6 to 1 plays.
                            setMinAndMaxProgress(0f, 0.6f)
                            addAnimatorListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    // Removed before playing the second segment; otherwise that
                                    // segment's end would run this block again and restart the
                                    // glow.
                                    binding.lottieLight.removeAnimatorListener(this)
                                    val alphaAnimator =
                                        ObjectAnimator.ofFloat(binding.ivLight, "alpha", 0f, 1f)
                                            .apply {
                                                duration = 300
                                                interpolator = LinearInterpolator()
                                            }
                                    val rotateAnimator =
                                        ObjectAnimator.ofFloat(binding.ivLight, "rotation", 0f, 360f)
                                            .apply {
                                                interpolator = LinearInterpolator()
                                                // Repeats without end; only onDestroy stops it,
                                                // through lightAnimator.
                                                repeatCount = ObjectAnimator.INFINITE
                                                duration = 4000
                                            }
                                    AnimatorSet().apply {
                                        playTogether(alphaAnimator, rotateAnimator)
                                    }
                                        .also { lightAnimator = it }
                                        .start()
                                    setMinAndMaxProgress(0.6f, 1f)
                                    playAnimation()
                                }
                            })
                            playAnimation()
                        }
                    }
                })
                moveOut.start()
                moveIn.start()
            }
        })


        binding.lottieFan.playAnimation()

        // In the gift-bag case the dialog closes before the callback; otherwise it stays open and
        // the listener gets code 0.
        binding.spLeft.setOnClickListener {
            if (isBagOpenLottery) dismissAllowingStateLoss()
            listener?.onClickRightBtn(0, this@FanShangAnimationFragment)
        }

        binding.spRight.setOnClickListener {

            // Gift-bag and outResult dialogs give up with code 1; otherwise the right callback
            // gets 98 when tradingCatch is above 0, else 99.
            val type = if (isBagOpenLottery || outResult) {
                giveUp()
                return@setOnClickListener
            } else {
                if (tradingCatch > 0) {
                    98
                } else {
                    99
                }
            }
            listener?.onClickRightBtn(type, this@FanShangAnimationFragment)

        }
        binding.ivClose.setOnClickListener { giveUp() }
    }

    /**
     * Appends in argument order, which becomes the reveal order.
     */
    private fun addViewToList(vararg views: View) {
        for (view in views) {
            list.add(view)
        }
    }

    /**
     * Recursive: each single fade's end bumps index and calls again, so index 0, 1 and 2 fade one
     * by one and the call at 3 fades list.drop(3) together.
     */
    internal fun handleTextShownAnimation() {
        if (index >= 3) {
            // 前三项逐个显示后，其余视图一起淡入
            AnimatorSet()
                .apply {
                    // With the bag tip the list holds 8 views, so 5 fade together; without it, 4.
                    playTogether(list.drop(index).map { view ->
                        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                            duration = 50
                        }
                    })
                }
                .apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Posted only once every view is visible, so subscribers hear of it
                            // after the reveal.
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_LOTTERY))
                            getViewBinding()?.spLeft?.isEnabled = true
                            getViewBinding()?.spRight?.isEnabled = true
                            getViewBinding()?.ivClose?.isEnabled = true
                            if (!isBagOpenLottery) {
                                // The first access builds the timer from leftTime, so a leftTime
                                // of 10 counts down from 10s.
                                mTimer.start()
                            }
                        }
                    })
                }
                .start()
        } else {
            ObjectAnimator.ofFloat(list[index], "alpha", 0f, 1f)
                .apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            index++
                            handleTextShownAnimation()
                        }
                    })
                    duration = 50
                }
                .start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilds the result from the JSON stored by newInstance when the field was not set
        // directly.
        if (!::lotteryResultInfo.isInitialized) arguments?.getString("lotteryResultInfo")?.let { lotteryResultInfo = Gson().fromJson(it, LotteryResultInfo::class.java) }
        // Called in onCreate, before the dialog is created, so the frameless style takes effect.
        setStyle(STYLE_NO_FRAME, R.style.CompatDialog_NotDim)
    }


    override fun onDestroy() {
        // If the timer was never started, this first access builds it, and cancelling it has no
        // effect.
        mTimer.cancel()
        lightAnimator?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a result there is nothing to show, so the dialog closes before any view is
        // touched.
        if (!::lotteryResultInfo.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        handleAnimation()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            lotteryResultInfo: LotteryResultInfo,
            listener: ITwoBtnClickListener
        ): FanShangAnimationFragment {
            // The result goes into the bundle as JSON, since LotteryResultInfo is not Serializable.
            // The listener cannot go into the bundle and is passed only through its field.
            val args = Bundle()
            // The key matches the one onCreate reads back.
            args.putString("lotteryResultInfo", Gson().toJson(lotteryResultInfo))
            return FanShangAnimationFragment().apply {
                arguments = args
                this.lotteryResultInfo = lotteryResultInfo
                this.listener = listener
            }
        }
    }
}

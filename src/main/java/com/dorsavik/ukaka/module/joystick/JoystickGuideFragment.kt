/*
 * Shows a three-page guide overlay inside a parent fragment and advances one page per tap anywhere
 * on its view. On the last tap it removes itself and runs the finish callback. currentStep is the
 * only state: showStep writes it, and the click listener reads it to pick the next page. Each page
 * swaps the image and resets its width, aspect ratio and top margin, measured from the parent
 * WaWaFragment's clDetail top.
 */
package com.dorsavik.ukaka.module.joystick

import androidx.constraintlayout.widget.ConstraintLayout
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.FrJoystickGuideBinding
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.live.WaWaFragment
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

class JoystickGuideFragment : BaseKtFragment<FrJoystickGuideBinding>() {

    // ── 状态 ──────────────────────────────────────────────────────────────────

    /**
     * 当前正在看的引导页：
     *   1 = ukk_yg_zhiyin1（点击任意处进入下一页）
     *   2 = ukk_yg_zhiyin2（点击任意处进入下一页）
     *   3 = ukk_yg_zhiyin3（点击任意处完成引导，移除 Fragment）
     */
    private var currentStep: Int = 1

    /**
     * Held only in memory and set only by newInstance, so it is null on any instance built another
     * way, and the invoke on finish then does nothing.
     */
    private var onGuideFinished: (() -> Unit)? = null

    // ── 工厂方法 ─────────────────────────────────────────────────────────────

    companion object {
        // 引导图相对 clDetail 顶部的偏移（dp）
        private const val GUIDE_TOP_OFFSET = 60
        /**
         * Used only for step 3. Steps 1 and 2 use GUIDE_TOP_OFFSET.
         */
        private const val GUIDE_YG_OFFSET = 31

        @JvmStatic
        fun newInstance(onFinished: () -> Unit): JoystickGuideFragment {
            return JoystickGuideFragment().apply {
                onGuideFinished = onFinished
            }
        }
    }

    // ── 初始化 ────────────────────────────────────────────────────────────────

    override fun initData() {
        // 等布局完成（parentFragment 的 clDetail 已测量）后再显示第一张并定位
        viewBinding?.root?.post {
            // Posting runs the first page after the current layout pass, so clDetail's top has a
            // measured value when showStep reads it.
            showStep(1)
        }

        // 点击整个引导区域前进到下一步或结束
        view?.setOnClickListener {
            // On the last step the removal is committed before the callback runs. A step outside 1
            // to 3 does nothing.
            when (currentStep) {
                1 -> showStep(2)
                2 -> showStep(3)
                3 -> {
                    removeFragment()
                    onGuideFinished?.invoke()
                }
            }
        }
    }

    // ── 步骤切换 ──────────────────────────────────────────────────────────────

    /**
     * 切换到第 [step] 张引导页，同时重新设置尺寸和位置。
     */
    private fun showStep(step: Int) {
        currentStep = step

        // Any step other than 2 or 3 falls back to the first image.
        val imgRes = when (step) {
            2 -> R.drawable.ukk_yg_zhiyin2
            3 -> R.drawable.ukk_yg_zhiyin3
            else -> R.drawable.ukk_yg_zhiyin1
        }
        viewBinding?.ivGuide?.setImageResource(imgRes)

        // If the params are not ConstraintLayout params, or the binding is gone, the image is
        // still swapped but its size and position stay as they were.
        val lp = viewBinding?.ivGuide?.layoutParams as? ConstraintLayout.LayoutParams
            ?: return

        // clDetail 的当前 top，随父布局而变
        val clDetailTop = (parentFragment as? WaWaFragment)
            ?.clDetail?.top ?: 0
        // Example: at density 3.0, step 3 gives 31 × 3 = 93 px and the other steps give 60 × 3 =
        // 180 px. With clDetail at top 400 px, the margin is 493 or 580 px. A missing WaWaFragment
        // or clDetail counts as top 0.
        val offsetPx = dpToPx(if(step == 3) GUIDE_YG_OFFSET else GUIDE_TOP_OFFSET)

        // dimensionRatio is width:height, so the height follows the width. The percent width is a
        // fraction of the constrained area.
        when (step) {
            1 -> {
                lp.dimensionRatio = "550:248"
                lp.matchConstraintPercentWidth = 0.733f
                lp.topMargin = clDetailTop + offsetPx
            }
            2 -> {
                lp.dimensionRatio = "556:230"
                lp.matchConstraintPercentWidth = 0.741f
                lp.topMargin = clDetailTop + offsetPx
            }
            3 -> {
                lp.dimensionRatio = "522:214"
                lp.matchConstraintPercentWidth = 0.696f
                lp.topMargin = clDetailTop + offsetPx
            }
        }
        // Assigning the params back makes the view lay out again with the new values.
        viewBinding?.ivGuide?.layoutParams = lp
    }

    // ── 工具 ──────────────────────────────────────────────────────────────────

    private fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).roundToInt()

    /**
     * commitAllowingStateLoss lets the removal run even after the host has saved its state. It may
     * then not survive a state restore.
     */
    private fun removeFragment() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}

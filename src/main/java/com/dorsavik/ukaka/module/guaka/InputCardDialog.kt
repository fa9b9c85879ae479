/*
 * Shows a number-entry dialog with a countdown: the user types a number, it is checked locally and
 * then sent with machineId and flow through DollService.reqSendNumber. A Timer built from leftTime
 * shows the remaining seconds and closes the dialog when it runs out, while the keyboard listener
 * moves the panel so the input stays visible. newInstance must be used, because it is the only
 * place machineId, leftTime and flow are set; the timer is lazy, so it reads leftTime only when
 * first touched in onViewCreated or onDestroy.
 */
package com.dorsavik.ukaka.module.guaka

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.HarmonyUtils
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.DialogInputCardBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.AppUtilsForKt
import com.dorsavik.ukaka.util.SoftInputHelper
import org.json.JSONObject

/**
 * 输入编号弹窗
 */

class InputCardDialog : CompatDialogK<DialogInputCardBinding>() {

    /**
     * Total time is leftTime seconds turned into milliseconds, with one tick per second, e.g. 60
     * gives 60000 ms and about 60 ticks.
     */
    private val timer by lazy { Timer(leftTime * 1000, 1000) }
    private val softInputHelper: SoftInputHelper by lazy { SoftInputHelper(requireActivity()) }

    private var machineId: String? = null
    private var leftTime: Long = 60

    // 为true时标题显示 guakai_baojia_tips
    var isBaojia: Boolean = false

    private var flow: String? = null

    var lastTime = 0L //倒计时剩余秒数

    companion object {
        @JvmStatic
        fun newInstance(machineId: String, leftTime: Long, flow: String?) =
            InputCardDialog().apply {
                // The bundle stays empty; all three values are kept only in the fields below.
                arguments = Bundle()
                this.machineId = machineId
                this.leftTime = leftTime
                this.flow = flow
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog_NotDim)
    }

    override fun onDestroy() {
        // Stops the countdown so ticks and onFinish no longer run after the dialog is gone.
        timer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = getViewBinding() ?: return

        if (isBaojia) {
            viewBinding.tvTitle.text = Html.fromHtml(getString(R.string.guakai_baojia_tips))
        } else {
            viewBinding.tvTitle.text = Html.fromHtml(getString(R.string.sure_tip3))
        }

        timer.start()

        viewBinding.stKj.setOnClickListener {
            val trim = viewBinding.etNumber.text.toString()
            if (trim.isEmpty()) {
                showToast(1, "请输入未选的编号")
                return@setOnClickListener
            }

            if (!AppUtilsForKt.formatNumber(trim)) {
                showToast(1, "请输入正确的编号格式，例如：1+8")
                return@setOnClickListener
            }

            // Disabled while the request is in flight so repeated taps don't send the number
            // twice; the callback turns it back on whatever the outcome.
            viewBinding.stKj.isEnabled = false
            App.retrofit.create(DollService::class.java).reqSendNumber(machineId, trim, flow)
                .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                    override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                        viewBinding.stKj.isEnabled = true
                        if (code > 0) {
                            APPUtils.hideInputMethod(activity)
                            showToast(1, "已发送，等小哥选赏")
                            dismissAllowingStateLoss()
                        } else if (result.code == 1460) {
                            dismissAllowingStateLoss()
                        }
                    }
                }.acceptNullData(true))
        }

        viewBinding.etNumber.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }

        softInputHelper.setKeyboardListener { isShowKeyboard: Boolean, keyboardHeight: Int ->
            if (isShowKeyboard) {
                // On HarmonyOS other than 4 the panel is re-anchored to the parent top with a 0.55
                // vertical bias; elsewhere it is shifted up by 17% of the keyboard height at once,
                // e.g. an 800 px keyboard moves it up 136 px.
                if (HarmonyUtils.isHarmonyOS() && !HarmonyUtils.isHarmonyOS4()) {
                    // 鸿蒙(非4.0系统)
                    val layoutParams = viewBinding.base.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.verticalBias = 0.55f
                } else {
                    viewBinding.base.animate().translationY(-keyboardHeight * 0.17f)
                        .setDuration(0).start()
                }
            } else {
                if (HarmonyUtils.isHarmonyOS() && !HarmonyUtils.isHarmonyOS4()) {
                    // 鸿蒙(非4.0系统)
                    val layoutParams = viewBinding.base.layoutParams as ConstraintLayout.LayoutParams
                    // Dropping the top anchor undoes the keyboard placement; the 0.55 bias set
                    // earlier is left on the params.
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                } else {
                    viewBinding.base.animate().translationY(0F).start()
                }
            }
        }
    }

    inner class Timer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            lastTime = 0
            APPUtils.hideInputMethod(activity)
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds, rounded down: 59400 ms left shows 59.
            val millisecond = millisUntilFinished / 1000
            getViewBinding()?.tvSecond?.text = millisecond.toString()
            lastTime = millisecond
        }

    }
}

/*
 * A dialog that lists free awards next to a countdown that gives up automatically. onViewCreated
 * starts a TimeCount. Each tick writes the seconds left on spLeft, and when the countdown finishes
 * the dialog is dismissed. The dismiss callback registered in onCreate cancels the timer and calls
 * listener.onClickLeftBtn(10). It logs type 21 if spRight set isClickGiveUp and type 22 otherwise.
 * spLeft never dismisses the dialog; it only calls listener.onClickRightBtn(0).
 */
package com.dorsavik.ukaka.module.live

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.compose.kt.writeLog
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.live.Award
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.LinearDivider
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogFreeSuccessBinding
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.util.APPUtils

class FreeSuccessDialog : CompatDialogK<DialogFreeSuccessBinding>() {

    var freeAwards: List<Award>? = null
    /**
     * Holds the whole seconds still left, written on each tick and set to 0 when the countdown
     * finishes.
     */
    var buttonLeftTime = 0L
    /**
     * Length of the countdown in seconds; a value of 0 is replaced by 10 before the timer starts.
     */
    var leftTime = 10L
    var listener: ITwoBtnClickListener? = null
    private var mTimer: TimeCount? = null
    private var logContent: String? = null
    private var isClickGiveUp = false

    companion object {
        @JvmStatic
        fun newInstance(freeAwards: List<Award>): FreeSuccessDialog {
            val args = Bundle()
            val fragment = FreeSuccessDialog()
            fragment.arguments = args
            fragment.freeAwards = freeAwards
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only spRight sets isClickGiveUp, so a dismissal by the timer or by any other path is
        // logged as type 22.
        setOnDismissListening {
            mTimer?.cancel()
            listener?.onClickLeftBtn(10, this@FreeSuccessDialog)

            var type = 21
            var msg = "点击下次再来"
            if (isClickGiveUp) {
                // The flag is cleared so a later dismissal is not reported as a click.
                isClickGiveUp = false
            } else {
                type = 22
                msg = "超时自动放弃"
            }
            APPUtils.sendGameLog(type)
            LogUtil.dx("$logContent：$msg");
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {

            if (leftTime == 0L) leftTime = 10
            // With the default of 10 this runs for 10000 ms and ticks every 1000 ms.
            mTimer = TimeCount(leftTime * 1000, 1000)
            mTimer!!.start()

            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = object : RecyclerAdapter<Award>(this@FreeSuccessDialog.context, R.layout.dialog_free_item, freeAwards) {
                override fun convert(helper: BaseViewHolder, item: Award) {
                    helper.setVisible(R.id.tv_count, item.num > 1)
                    helper.setText(R.id.tv_count, "${item.num}张")
                    helper.setVisible(R.id.tv_count, item.type != "coin")

                    var unit = ""
                    var text = ""
                    // A type that is not listed leaves both text and unit empty, so only an empty
                    // tv_award shows.
                    when (item.type) {
                        "coin" -> {
                            text = "${item.awardNum}";unit = "U币"
                        }
                        "charge" -> {
                            text = "${item.awardNum}";unit = "U币"
                        }
                        "revive" -> {
                            text = "${item.awardNum}次";unit = "免费玩"
                        }
                        "express" -> {
                            text = "包邮\n一次"
                        }
                        "gold" -> {
                            text = "${item.awardNum}";unit = "U币"
                        }
                    }


                    helper.setText(R.id.tv_title, item.awardTitle)
                    helper.setText(R.id.tv_desc, item.awardDesc)
                    // A non-empty unit shows the tv_top/tv_bottom pair. For example, revive with
                    // awardNum 2 gives "2次" over "免费玩". An empty unit shows the single tv_award
                    // instead, as with express.
                    helper.setVisible(R.id.tv_top, unit.isNotEmpty())
                    helper.setVisible(R.id.tv_award, unit.isEmpty())
                    helper.setVisible(R.id.tv_desc, !item.awardDesc.isNullOrEmpty())
                    helper.setText(R.id.tv_award, text)

                    helper.setText(R.id.tv_top, text)
                    helper.setText(R.id.tv_bottom, unit)

                }
            }

            val padding0 = resources.getDimensionPixelSize(R.dimen.s6)
            val padding12 = resources.getDimensionPixelSize(R.dimen.s16)
            rvList.addItemDecoration(LinearDivider(0, padding0, padding12))


            // Limit the list height to the first three items once laid out
            rvList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself, so the height is worked out only on the first
                    // layout pass.
                    rvList.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val size = (rvList.adapter as RecyclerAdapter<*>).itemCount
                    var height = rvList.layoutParams.height
                    // A list of three items or fewer keeps its height from the layout params. For
                    // five items whose cl_item views are 100 px tall each, the height becomes 300
                    // px plus s12.
                    if (size > 3) {
                        var childHeight = 0
                        for (i in 0 until 3) {
                            val childViewHolder: BaseViewHolder? = rvList.findViewHolderForLayoutPosition(i) as BaseViewHolder?
                            val targetView = childViewHolder!!.getView<View>(R.id.cl_item)
                            childHeight += targetView.height
                        }

                        height = childHeight + App.mContext.resources.getDimensionPixelSize(R.dimen.s12)
                    }

                    rvList.layoutParams.height = height
                    rvList.requestLayout()
                }
            })


            // The timer keeps running after this click, and the dialog stays open unless the
            // listener closes it.
            spLeft.setOnClickListener {
                listener?.onClickRightBtn(0, this@FreeSuccessDialog)
                "${logContent}：点击再来一局".writeLog()
            }

            spRight.setOnClickListener {
                // The flag is set before dismissing because the dismiss callback reads it to
                // choose type 21.
                isClickGiveUp = true
                this@FreeSuccessDialog.dismissAllowingStateLoss()
            }

            // logContent is assigned here, before any click or dismissal can read it.
            logContent = "体验机（含奖励）"
            LogUtil.dx("弹出：$logContent");
        }
    }

    /**
     * An inner class, so it can write the dialog's fields and dismiss it.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            buttonLeftTime = 0L
            // Clearing the flag makes the dismiss callback log the timeout case.
            isClickGiveUp = false
            this@FreeSuccessDialog.dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so 9600 ms left shows "继续游戏 9s".
            val time = millisUntilFinished / 1000
            buttonLeftTime = time
            viewBinding?.spLeft?.text = "继续游戏 ${time}s"
        }
    }
}

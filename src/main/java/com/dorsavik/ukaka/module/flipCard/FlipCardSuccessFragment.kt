/*
 * Fills the result dialog's content with the reward cover and name and sets up its buttons based
 * on the parent's listener. Clicks are sent back through the parent's clickState and listener, or
 * close the parent. It must be hosted as a child of FlipCardResultDialog, and its data comes
 * through fields set in newInstance, not through arguments.
 */
package com.dorsavik.ukaka.module.flipCard

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.FlipCardJCInfo
import com.dorsavik.ukaka.databinding.FrFlipCardSuccessBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.live.WaWaFragment
import com.dorsavik.ukaka.util.ImageUtil

class FlipCardSuccessFragment : BaseKtFragment<FrFlipCardSuccessBinding>(), View.OnClickListener {

    /**
     * Resolved on first use, and the cast throws if this fragment is hosted by anything other than
     * FlipCardResultDialog.
     */
    private val fragment by lazy { parentFragment as FlipCardResultDialog }
    private lateinit var data: FlipCardJCInfo.BoxInfo
    private var tradingCatch = 0

    companion object {
        fun newInstance(
            data: FlipCardJCInfo.BoxInfo,
            tradingCatch: Int
        ): FlipCardSuccessFragment {
            val args = Bundle()

            val fragment = FlipCardSuccessFragment()
            fragment.arguments = args
            fragment.data = data
            fragment.tradingCatch = tradingCatch
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {
            if (tradingCatch == 1) {
                show(ivBj)
            }

            // Initial text from the parent's leftTime, which the parent's timer later replaces
            // through showTimeText.
            spLeft.text = "再来一局 " + fragment.leftTime + "s"
            ImageUtil.loadImg(this@FlipCardSuccessFragment, civImg, data.cover)
            tvTitle.text = "恭喜获得商品" + data.dollName
            // Without a listener only the left button is shown; a WaWaFragment listener gets share
            // text when shareNumber is above 0; any other listener gets fixed right-button text.
            if (fragment.listener == null) {
                //只保留左侧按钮
                hide(spRight)
                ivTitle.text = "太棒了！"
                spLeft.text = "太棒了"
                val layoutParams = spLeft.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = App.mContext.resources.getDimensionPixelSize(R.dimen.s30)
            } else if (fragment.listener is WaWaFragment) {
                if (fragment.shareNumber > 0) {
                    spRight.text = "炫耀得" + fragment.shareNumber + "币"
                }
            } else {
                spRight.text = "玩不动了"
            }

            spLeft.setOnClickListener(this@FlipCardSuccessFragment)
            spRight.setOnClickListener(this@FlipCardSuccessFragment)
            ivClose.setOnClickListener(this@FlipCardSuccessFragment)
        }
    }

    override fun onClick(v: View) {
        // FALSE is set first so every dismiss below reports a close, and only the left button with
        // a listener replaces it with TRUE.
        fragment.clickState = FlipCardResultDialog.ClickState.FALSE
        when (v.id) {
            R.id.sp_left -> {
                // With no listener the dismiss callback has no one to notify, but it still sends
                // log type 21.
                if (fragment.listener == null) {
                    fragment.dismissAllowingStateLoss()
                    return
                }
                fragment.clickState = FlipCardResultDialog.ClickState.TRUE
                // The dialog stays open here and the listener handles play again; TRUE keeps a
                // later dismiss from reporting a close.
                fragment.listener?.onClickRightBtn(0, fragment)
            }

            R.id.sp_right -> {
                // With the live room as listener the dialog stays open and closing is left to it.
                // Otherwise the dismiss listener reports the close (FALSE) to the listener once.
                if (fragment.listener is WaWaFragment) {
                    // Sends 98 when tradingCatch is above 0, otherwise 99.
                    fragment.listener?.onClickRightBtn(if (tradingCatch > 0) 98 else 99, fragment)
                } else {
                    fragment.dismissAllowingStateLoss()
                }
            }

            R.id.iv_close -> {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    fun showTimeText(timeText: String) {
        // Does nothing when viewBinding is null, for example on a tick after the view is gone.
        viewBinding?.spLeft?.text =timeText
    }
}

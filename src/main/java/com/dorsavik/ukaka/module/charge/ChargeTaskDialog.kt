/*
 * A countdown dialog that shows the coin award from a NotRechargeDataEntity and points to an extra
 * reward chance. The entity comes through newInstance, not the arguments Bundle, so an instance
 * without it dismisses on view creation. The dialog registers with greenrobot EventBus for its
 * whole lifetime and receives recharge-award timing events on the main thread. Each tick rewrites
 * the seconds label, and a zero tick closes the dialog. Closing it by button also tells the parent
 * ChargeFragment to show its begin-charge coin view.
 */
package com.dorsavik.ukaka.module.charge

import android.os.Bundle
import android.view.View
import com.dorsavik.ukaka.bean.other.NotRechargeDataEntity
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.DialogChargeExitBinding
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import de.greenrobot.event.EventBus

class ChargeTaskDialog : CompatDialogK<DialogChargeExitBinding>() {
    private lateinit var entity: NotRechargeDataEntity

    /**
     * Both buttons lead here; the parent must be a ChargeFragment, or the cast throws
     * ClassCastException.
     */
    private fun handleClose() {
        (parentFragment as ChargeFragment).showBeginChargeCoin()
        dismissAllowingStateLoss()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate rather than onViewCreated lets ticks arrive over the whole
        // fragment lifetime, which is why onEventMainThread null-checks viewBinding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check avoids an unregister call on an instance that is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * EventBus 2 finds this handler by its name and calls it on the main thread.
     */
    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            // countdown tick: arg is the remaining seconds
            MyConstants.EVENT_RECHARGE_AWARD_TIMING -> {
                val num = msg.arg
                // A zero tick only dismisses and does not call showBeginChargeCoin as the buttons
                // do; an arg of 7 shows "7s".
                if (num == 0) {
                    dismissAllowingStateLoss()
                } else {
                    viewBinding?.stTime?.text = "${num}s"
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return
        if (!::entity.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // With no picture, the layout's own image stays in place.
        if (!entity.pic.isNullOrEmpty()) {
            ImageUtil.loadImg(this, binding.base, entity.pic)
        }
        APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)
        binding.ctvCoin.setLeftText("${entity.coin}")
        binding.tvTitle.text = "恭喜获得${entity.coin}U币\n额外奖励机会"
        // This shows the starting value until the first timing event replaces it.
        binding.stTime.text = "${entity.leftTime}s"
        binding.positive.setOnClickListener { handleClose() }
        binding.ivClose.setOnClickListener { handleClose() }
    }

    companion object {
        @JvmStatic
        fun newInstance(entity: NotRechargeDataEntity): ChargeTaskDialog {
            val bundle = Bundle()
            val dialog = ChargeTaskDialog()
            dialog.entity = entity
            dialog.arguments = bundle
            return dialog
        }
    }
}

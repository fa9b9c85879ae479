/*
 * Shows a pop-up reminder for one expiring coupon, with an amount, condition text and background
 * that depend on the coupon type. newInstance puts the coupon and a caller's Handler straight into
 * fields, not into the arguments Bundle. So onViewCreated dismisses at once when the fragment is
 * rebuilt without them. Tapping the card either opens ChargeActivity or dismisses, and onDestroy
 * empties the handler's queue.
 */
package com.dorsavik.ukaka.module.main

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.ExpireCoupon
import com.dorsavik.ukaka.databinding.DialogCouponReminderBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.charge.ChargeActivity
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.FormatUtils
import com.dorsavik.ukaka.util.LogUtil
import kotlin.jvm.JvmStatic

class CouponReminderDialog : CompatDialogK<DialogCouponReminderBinding>() {

    private lateinit var info: ExpireCoupon
    private lateinit var handler: Handler

    companion object {
        @JvmStatic
        fun newInstance(info: ExpireCoupon, handler: Handler): CouponReminderDialog {
            val args = Bundle()
            val fragment = CouponReminderDialog()
            fragment.arguments = args
            fragment.info = info
            fragment.handler = handler
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the no-title style with the CompatDialog_TopAnimate theme. setStyle has to run
        // here, before the dialog itself is created.
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog_TopAnimate)
    }

    override fun onDestroy() {
        // The guard is needed because handler stays unset when the fragment was not built through
        // newInstance. When it is set, every pending callback and message on it is dropped, not
        // only the ones this dialog posted.
        if (::handler.isInitialized) {
            handler.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val binding = getViewBinding() ?: return
        binding.base.bindDialog(this)

        val infoType: String
        val infoDesc: String
        val infoBg: Int
        when (info.type) {
            "revive" -> {
                infoType = "免费玩"
                infoDesc = ""
                infoBg = R.drawable.ukk_sy_yhq_ts_tyk
            }
            "discount" -> {
                infoType = info.extra.toString()
                // Only the discount type divides condition by 100, so a condition of 500 reads
                // 满5元可用. Other types print condition unchanged.
                infoDesc = "满${info.condition / 100}元可用"
                infoBg = R.drawable.ukk_sy_yhq_ts_mjq
            }
            else -> {
                infoType = info.extra.toString()
                infoDesc = "满${info.condition}元可用"
                infoBg = R.drawable.ukk_sy_yhq_ts_jsq
            }
        }

        // Discount coupons get a ￥ prefix at size s17 beside an s28 amount. Other types set only
        // the right-hand text.
        if (info.type == "discount") {
            binding.ctvMoney.setLeftText("￥")
            binding.ctvMoney.setRightText(infoType)
            binding.ctvMoney.setLeftSize(resources.getDimension(R.dimen.s17))
            binding.ctvMoney.setRightSize(resources.getDimension(R.dimen.s28))
        } else {
            binding.ctvMoney.setRightText(infoType)
        }

        binding.base.setImageResource(infoBg)
        binding.tvUse.text = infoDesc
        binding.tvContent.text = info.name
        // end is multiplied by 1000 before it is formatted into the expiry line.
        binding.tvTime.text = "${FormatUtils.transformToDate(info.end * 1000)}前有效"

        binding.base.setOnClickListener {
            when (info.type) {
                "discount", "charge" -> {
                    APPUtils.startActivity(activity, ChargeActivity::class.java)
                }
                else -> {
                    dismissAllowingStateLoss()
                }
            }
        }

        // 下面区域点击滑动消失
        binding.bottom.setOnClickListener {
            LogUtil.d("下面区域点击滑动消失")
            dismissAllowingStateLoss()
        }
    }

}

/*
 * Shows a purchase prompt for a weekly or monthly card and hands the purchase on to PayDialog. Its
 * content comes from a ChargeBean, and a chargeType of 4 selects the weekly images, colour, 7-day
 * term and "周卡" label. Any other value selects the monthly version with a 30-day term. newInstance
 * stores the bean, the CouponWrap and gotoType in fields, not in the Bundle. unionPayActText can
 * be set by chaining its setter before the button is tapped. The OK button opens PayDialog with
 * the same values and then closes this dialog.
 */
package com.dorsavik.ukaka.module.charge

import android.os.Bundle
import android.view.View

import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.ChargeBean
import com.dorsavik.ukaka.bean.CouponWrap
import com.dorsavik.ukaka.databinding.DialogMonthCardBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil

/**
 *Describe: 月卡周卡 购买弹框
 */
class MonthCardDialog : CompatDialogK<DialogMonthCardBinding>() {
    /**
     * Stays an empty string unless setUnionPayActText is called. It is read only when the OK
     * button is tapped.
     */
    private var unionPayActText: String = ""
    private lateinit var chargeBean: ChargeBean
    private lateinit var couponWrap: CouponWrap
    private var gotoType: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only chargeBean is checked here. A dialog recreated by the system lacks all three fields
        // set by newInstance and closes itself.
        if (!::chargeBean.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.apply {
            val isWeek = chargeBean.chargeType == 4
            val baseRes = if (isWeek) R.drawable.ukk_cz_tc_zhouka else R.drawable.ukk_cz_tc_yueka
            val coinDoorTextColor = if (isWeek) 0xFFFF66B2.toInt() else 0xFFFF4E2E.toInt()
            val iconRes =
                if (isWeek) R.drawable.ukk_cz_tc_icon_zhouka else R.drawable.ukk_cz_tc_icon_yueka
            val day = if (isWeek) 7 else 30
            val name = if (isWeek) "周卡" else "月卡"

            base.setImageResource(baseRes)
            tvCoin.setTextColor(coinDoorTextColor)
            tvMonth.text = chargeBean.title
            tvCoin.text = StringBuilder().append(chargeBean.totalAmount).append("U币").toString()
            ImageUtil.loadImg(this@MonthCardDialog, ivCoin, chargeBean.icon)
            // The coins shown are amount plus awardAmount, each converted to Int. For example, 30
            // and 5 give "购买立得35U币".
            val mAmount = chargeBean.amount.toInt()
            val parseInt = chargeBean.awardAmount.toInt()
            val buyCount = mAmount + parseInt
            tvBuy.text = "购买立得" + buyCount + "U币"
            tvBuyTips.text = "充值成功，" + buyCount + "U币即可到账"
            // The daily claim is multiplied by the card length as a Float. For example, getTimes 5
            // on a monthly card gives 150.0, which is formatted with "%s" as "150.0" and then
            // passed through APPUtils.subZeroAndDot before display.
            val coinDayMax =
                APPUtils.subZeroAndDot(String.format("%s", chargeBean.getTimes.toFloat() * day))
            tvDayTips.text =
                "有效期" + day + "天，每天登录游戏可领" + chargeBean.getTimes + "U币，累计最高可领$coinDayMax" + "U币"
            ivMonth.setImageResource(iconRes)
            tvOk.text = "立即开启" + name
            tvOk.setOnClickListener {
                // PayDialog receives the values this dialog was created with, plus whatever
                // unionPayActText holds at tap time.
                val payDialog = PayDialog.newInstance(chargeBean, couponWrap, gotoType)
                    .setUnionPayActText(unionPayActText)
                // PayDialog is shown through the parent fragment's child manager, so it is not
                // tied to this dialog, which is dismissed on the next line.
                payDialog.showAllowingLoss(parentFragment?.childFragmentManager, null)
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            chargeBean: ChargeBean,
            couponWrap: CouponWrap,
            gotoType: Int
        ): MonthCardDialog {
            val args = Bundle()
            val fragment = MonthCardDialog()
            fragment.arguments = args
            fragment.chargeBean = chargeBean
            fragment.couponWrap = couponWrap
            fragment.gotoType = gotoType
            return fragment
        }
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setUnionPayActText(unionPayActText: String): MonthCardDialog {
        this.unionPayActText = unionPayActText
        return this
    }
}

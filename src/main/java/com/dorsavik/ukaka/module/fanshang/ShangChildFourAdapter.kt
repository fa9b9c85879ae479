/*
 * Binds each lottery reward entry into a list row, showing its name, image, sold-out badge, grade
 * label, background, stock count and win probability. The grade label goes through PriceView2 as
 * an empty left part, the reward name in the centre and a fixed right part. The centre text is
 * smaller when the name is "first" or "last". A non-zero originalType hides the stock count and
 * the sold-out badge. That flag is read on every bind, so rows already shown keep their old state
 * until they are bound again.
 */
package com.dorsavik.ukaka.module.fanshang

import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.ShangChiBean
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.view.PriceView2

class ShangChildFourAdapter(
    val layout: Int, val list: ArrayList<ShangChiBean.LotteryVos>
) : BaseQuickAdapter<ShangChiBean.LotteryVos, BaseViewHolder>(layout, list) {
    /**
     * Any non-zero value hides stock details. It is checked at the end of convert, so it wins over
     * the sold-out result.
     */
    var originalType = 0
    override fun convert(helper: BaseViewHolder, item: ShangChiBean.LotteryVos) {
        helper.setText(R.id.tv_name, item.dollName)
        ImageUtil.loadImg(mContext, helper.getView(R.id.iv_icon), item.dollImg)
        // Stock of zero or below shows the sold-out badge.
        if (item.stock > 0) helper.setVisible(
            R.id.iv_sold_out, false
        ) else helper.setVisible(R.id.iv_sold_out, true)
        var priceView2 = helper.getView<PriceView2>(R.id.tv_desc)
        priceView2.setLeftText("")
        priceView2.setCenterText(item.loRewName)
        priceView2.setRightText("赏")
        // Lowercasing lets "First" or "LAST" match as well. A null name takes the else branch and
        // gets the larger size.
        var loRewName = item.loRewName?.toLowerCase()
        if (loRewName != null && (TextUtils.equals(
                "first",
                loRewName
            ) || TextUtils.equals("last", loRewName))
        ) {
            mContext?.resources?.let { priceView2.setCenterTextSize(it.getDimension(R.dimen.s12)) }
        } else {
            mContext?.resources?.let { priceView2.setCenterTextSize(it.getDimension(R.dimen.s16)) }
        }
        ImageUtil.loadImg(mContext, helper.getView(R.id.iv_s_bg), item.bgImg)
        // For example, stock 3 of totalStock 10 shows "3/10".
        helper.setText(R.id.tv_num, "${item.stock}/${item.totalStock}")
        helper.setText(R.id.st_probability, "${APPUtils.subZeroAndDot(item.probability)}%")
        // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX rather than sp.
        helper.getView<TextView>(R.id.st_probability)
            .setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.s7))

        if (originalType != 0) {
            helper.setVisible(R.id.tv_num, false)
            helper.setVisible(R.id.iv_sold_out, false)
        }
    }
}

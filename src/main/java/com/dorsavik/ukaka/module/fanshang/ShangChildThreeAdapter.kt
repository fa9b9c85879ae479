/*
 * Binds the same lottery reward rows on the app's own RecyclerAdapter. It differs in two ways: a
 * negative rewardType replaces the probability with a fixed label at a smaller size, and tapping
 * the icon can open ShangDollDetailsDialog. The tap does nothing until setLotteryPoolVos has been
 * called. The adapter's context must then be a BaseActivity to supply the fragment manager. As in
 * the other adapter, a non-zero originalType hides stock count and sold-out badge on the next
 * bind.
 */
package com.dorsavik.ukaka.module.fanshang

import android.content.Context

import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.ShangChiBean
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.module.base.BaseActivity
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.view.PriceView2

import android.text.TextUtils

class ShangChildThreeAdapter(val context: Context?, val layout: Int) :
    RecyclerAdapter<ShangChiBean.LotteryVos>(context, layout) {
    /**
     * Only its null state is used, as a gate for the icon click; the list contents are not read
     * here.
     */
    private var lotteryPoolVos: List<ShangChiBean.LotteryVos>? = null
    var originalType = 0

    fun setLotteryPoolVos(lotteryPoolVos: List<ShangChiBean.LotteryVos>) {
        this.lotteryPoolVos = lotteryPoolVos
    }

    override fun convert(helper: BaseViewHolder, item: ShangChiBean.LotteryVos) {

        helper.setText(R.id.tv_name, item.dollName)
        helper.setImageUrlQuick(R.id.iv_icon, item.dollImg)
        if (item.stock > 0) helper.setVisible(
            R.id.iv_sold_out, false
        ) else helper.setVisible(R.id.iv_sold_out, true)
        val priceView2 = helper.getView<PriceView2>(R.id.tv_desc)
        priceView2.setLeftText("")
        priceView2.setCenterText(item.loRewName)
        priceView2.setRightText("赏")
        // A null reward name skips the comparison and falls to the 16 size.
        val name = item.loRewName?.toLowerCase()
        if (name != null
            && (TextUtils.equals("first", name) || TextUtils.equals("last", name))
        ) {
            context?.resources?.let { priceView2.setCenterTextSize(it.getDimension(R.dimen.s12)) }
        } else {
            context?.resources?.let { priceView2.setCenterTextSize(it.getDimension(R.dimen.s16)) }
        }
        helper.setImageUrlQuick(R.id.iv_s_bg, item.bgImg)
        helper.setText(R.id.tv_num, "${item.stock}/${item.totalStock}")
        // Runs after the sold-out check, so it overrides a visible badge.
        if (originalType != 0) {
            helper.setVisible(R.id.tv_num, false)
            helper.setVisible(R.id.iv_sold_out, false)
        }

        // For example, rewardType -1 shows the fixed label, while rewardType 0 shows the
        // probability formatted by APPUtils.subZeroAndDot with a "%" suffix.
        helper.setText(
            R.id.st_probability,
            if (item.rewardType < 0) "赠送" else "${APPUtils.subZeroAndDot(item.probability)}%"
        )
        // The fixed label gets the s10 size and a probability gets s11. Each size is taken from
        // mContext resources.
        helper.setTextSize(
            R.id.st_probability,
            mContext.resources.getDimension(if (item.rewardType < 0) R.dimen.s10 else R.dimen.s11)
        )

        // The listener is set again on every bind, so a recycled view opens the item it currently
        // shows.
        helper.setOnClickListener(R.id.iv_icon) {
           if(lotteryPoolVos!=null){
               // The cast to BaseActivity throws if the adapter was built with another Context
               // type, or null. showAllowingLoss lets the dialog open even after state is saved.
               ShangDollDetailsDialog
                   .newInstance(item.loRewName,item.dollId)
                   .showAllowingLoss((context as BaseActivity<*, *>).supportFragmentManager, null)
           }
        }
    }

}

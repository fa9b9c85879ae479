/*
 * Shows each purchase option as a coin amount, a price and, when it is higher, a struck-through
 * original price, in a two-item or three-item layout. The selected state comes from the base
 * adapter's selection: a tap on an unselected row moves the selection, redraws every row and then
 * calls the listener set through setOnItemSelectedListener.
 */
package com.dorsavik.ukaka.module.charge

import android.content.Context
import android.graphics.Paint
import android.widget.TextView

import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.PurchaseInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter

/**
 * itemCount picks the row layout: exactly 2 uses the two-item layout, and any other value uses the
 * three-item layout.
 */
class BuyPurchaseAdapter(context: Context, private val itemCount: Int) :
    RecyclerAdapter<PurchaseInfo>(
        context,
        if (itemCount == 2) R.layout.item_buy_purchase_two else R.layout.item_buy_purchase_three
    ) {

    override fun convert(helper: BaseViewHolder, item: PurchaseInfo) {
        helper.setComposeText(R.id.tv_coin_amount, item.totalAmount.toString(), null)
        helper.setComposeText(R.id.tv_price, null, item.rmb.toString())
        item.original.let {
            // The original price shows only when it is non-empty and above the current price; for
            // example, original "30" with rmb 18 shows "原价：¥30" struck through, while original
            // "18" hides the view.
            if (it.isNullOrEmpty() || it.toFloat() <= item.rmb.toFloat()) {
                helper.setVisible(R.id.tv_original_price, false)
            } else {
                helper.setVisible(R.id.tv_original_price, true)
                helper.setText(R.id.tv_original_price, "原价：¥${item.original}")
                val tvOriginPrice = helper.getView<TextView>(R.id.tv_original_price)
                tvOriginPrice?.let {
                    it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // In the three-item layout the struck-through price is lifted up by the s3
                    // dimension.
                    if (itemCount == 3) {
                        it.translationY = -it.context.resources.getDimension(R.dimen.s3)
                    }
                }
            }
        }
        helper.setSelected(R.id.iv_bg, item.isSelected)

        helper.setOnItemClickListener {
            // Tapping the row that is already selected does nothing; otherwise the full redraw
            // clears the old row's selected background before the listener runs.
            if (item.isSelected) return@setOnItemClickListener
            setSelectItem(item)
            notifyDataSetChanged()
            onItemSelectedListener?.invoke()
        }
    }

    private var onItemSelectedListener: (() -> Unit)? = null

    fun setOnItemSelectedListener(listener: () -> Unit) {
        onItemSelectedListener = listener
    }
}

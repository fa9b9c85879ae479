/*
 * Binds each report reason to a selectable ShapeText cell that is styled by whether the item is
 * selected, and lets the user tap a cell to make it the adapter's selectItem, which the report
 * dialog reads on submit.
 */
package com.dorsavik.ukaka.module.guaka

import android.content.Context
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.ReportInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.view.ShapeText

class ReportNextAdapter(context: Context?) : RecyclerAdapter<ReportInfo>(context, R.layout.item_report) {
    override fun convert(helper: BaseViewHolder, item: ReportInfo) {
        helper.setText(R.id.base, item.content)
        val base = helper.getView<ShapeText>(R.id.base)
        // Selected and unselected items get different fill types (1 and 2) and colors.
        base.setFillType(if (item.isSelected) 1 else 2, if (item.isSelected) -0x361d01 else -0x333334)
        helper.setOnItemClickListener {
            // Tapping the already selected item does nothing, which avoids a redraw. Any other tap
            // records the item and refreshes the whole list so every cell restyles.
            if (item.isSelected) return@setOnItemClickListener
            selectItem = item
            notifyDataSetChanged()
        }
    }
}

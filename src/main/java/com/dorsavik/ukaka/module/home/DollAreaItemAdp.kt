/*
 * Binds one cover picture inside a thematic section: its image, an optional name, the current
 * price and a struck-through original price, with a tap that opens the doll's list by its dollId.
 */
package com.dorsavik.ukaka.module.home

import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.NewUserThematic
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.view.ComposeTextView

class DollAreaItemAdp(val context: Context?, layoutResId: Int) : RecyclerAdapter<NewUserThematic.Thematic.CoverPic>(context, layoutResId) {

    var single = false

    override fun convert(holder: BaseViewHolder?, bean: NewUserThematic.Thematic.CoverPic?) {

        if (holder == null || bean == null) {
            return
        }

        holder.setImageUrlQuick(R.id.iv_image, bean.icon)

        // When single is false the title's visibility is left as the layout sets it.
        if (single) {
            holder.setVisible(R.id.tv_title, true)
            holder.setText(R.id.tv_title, bean.name)
        }

        val tvPrice = holder.getView<ComposeTextView>(R.id.tv_price)
        val tvOrginalPrice = holder.getView<TextView>(R.id.tv_orginal_price)
        //设置中划线
        tvOrginalPrice.paintFlags = tvOrginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // A zero or negative oldPrice hides the original price; an oldPrice of 30 shows "30U币".
        if (bean.oldPrice <= 0) {
            holder.setVisible(R.id.tv_orginal_price, false)
        } else {
            holder.setVisible(R.id.tv_orginal_price, true)
            tvOrginalPrice.text = "${bean.oldPrice}U币"
        }

        tvPrice.setLeftText(bean.price.toString())

        holder.itemView.setOnClickListener {
            APPUtils.jumpUrl(context, "app://jumpList?dollId=${bean.dollId}")
        }

    }
}

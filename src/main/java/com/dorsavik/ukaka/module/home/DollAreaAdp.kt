/*
 * Binds each thematic section of the home screen: a title, a nested RecyclerView of its cover
 * pictures and a "more" link. The nested list gets a fresh DollAreaItemAdp on every bind, and that
 * adapter's layout and single flag follow isSingle, so isSingle must be set before items are bound
 * and applies to every row alike.
 */
package com.dorsavik.ukaka.module.home

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.NewUserThematic
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter

class DollAreaAdp(val context: Context?, layoutResId: Int):RecyclerAdapter<NewUserThematic.Thematic>(context, layoutResId) {

    /**
     * True gives a horizontal list with a subtitle and named items; false gives a two-column grid
     * of unnamed items.
     */
    var isSingle = false

    override fun convert(holder: BaseViewHolder?, bean: NewUserThematic.Thematic?) {

        if (holder == null || bean == null) {
            return
        }

        val rvDoll = holder.getView<RecyclerView>(R.id.rv_doll)
        holder.setText(R.id.tv_title, bean.title)

        if (isSingle) {
            holder.setText(R.id.tv_title_sub, bean.slogen)
            rvDoll.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        } else {
            rvDoll.layoutManager = GridLayoutManager(context, 2)
        }

        val dollAreaItemAdp = DollAreaItemAdp(context, if (isSingle) R.layout.item_doll_area_name else R.layout.item_doll_area_no_name)
        dollAreaItemAdp.single = isSingle

        rvDoll.adapter = dollAreaItemAdp

        // The grid layout shows at most two items
        val data: List<NewUserThematic.Thematic.CoverPic> = if (isSingle) {
            bean.coverPicList
        } else {
            if (bean.coverPicList.size > 2) {
                // For example, five cover pictures yield a view of indices 0 and 1 only.
                bean.coverPicList.subList(0, 2)
            } else {
                bean.coverPicList
            }
        }
        dollAreaItemAdp.setNewData(data)

        holder.setOnClickListener( R.id.tv_more ){
            context?.let {
                ThematicDollListActivity.start(it, bean.thematicId.toString())
            }
        }

    }

}

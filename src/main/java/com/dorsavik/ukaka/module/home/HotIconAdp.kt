/*
 * Binds hot machine icons: the icon image, an activated status view when isHot is true, and a tap
 * that opens the doll's list by dollId.
 */
package com.dorsavik.ukaka.module.home

import android.content.Context
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.MachineBean
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.util.APPUtils

class HotIconAdp(val context: Context?, layoutResId: Int) : RecyclerAdapter<MachineBean>(context, layoutResId) {

    override fun convert(helper: BaseViewHolder, item: MachineBean) {
        helper.setImageUrl(R.id.iv_icon, item.icon)
        helper.setActivated(R.id.iv_status, item.isHot)
        helper.setOnItemClickListener {
            APPUtils.jumpUrl(context, "app://jumpList?dollId=${item.dollId}")
        }
    }
}

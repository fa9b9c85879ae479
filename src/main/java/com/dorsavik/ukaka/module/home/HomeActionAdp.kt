/*
 * Binds home-screen action entries, each showing its desc text and icon and opening its own link
 * when tapped.
 */
package com.dorsavik.ukaka.module.home

import android.content.Context
import android.widget.ImageView
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.HomeAction
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil

class HomeActionAdp(context: Context?, layoutResId: Int) :
    RecyclerAdapter<HomeAction>(context, layoutResId) {

    override fun convert(helper: BaseViewHolder, item: HomeAction) {
        helper.setText(R.id.tv_action_name, item.desc)
        // The base class's mContext is used for loading and jumping, since this adapter keeps no
        // context field of its own.
        ImageUtil.loadCoverInto(mContext, item.icon, helper.getView(R.id.iv_icon) as ImageView)
        helper.setOnItemClickListener {
            APPUtils.jumpUrl(mContext, item.link)
        }
    }
}

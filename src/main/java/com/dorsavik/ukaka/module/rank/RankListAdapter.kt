/*
 * Binds one RankInfo to each row of a ranking list, filling the rank number, the nickname, the
 * score and the avatar.
 */
package com.dorsavik.ukaka.module.rank

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.RankInfo
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.NickUtils
import com.dorsavik.ukaka.view.PriceView2

class RankListAdapter(layoutResID: Int, data: List<RankInfo>) :
    BaseQuickAdapter<RankInfo, BaseViewHolder>(layoutResID, data) {

    override fun convert(helper: BaseViewHolder, item: RankInfo) {
        // Concatenating with an empty string turns the rank into text before it is set.
        helper.setText(R.id.tv_rank_num, "" + item.rank)
        val portrait: ImageView = helper.getView(R.id.cv_avatar)
        // The nickname goes through NickUtils together with the user id instead of being shown as
        // stored.
        helper.setText(R.id.tv_name, NickUtils.hideUserNick(item.userId, item.nickName))
        val view = helper.getView<PriceView2>(R.id.tv_catch_count)
        // The left part is cleared, the score goes in the centre and the unit on the right.
        view.setLeftText("")
        view.setCenterText(item.score)
        view.setRightText("个")
        // The avatar loads into the row's ImageView through ImageUtil using the adapter's context.
        ImageUtil.loadInto(
            mContext,
            item.avatar,
            portrait
        )
    }

}

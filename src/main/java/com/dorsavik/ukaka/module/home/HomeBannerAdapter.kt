/*
 * Feeds the home banner carousel. With more than two banners the reported count is Int.MAX_VALUE
 * and getItem wraps positions by modulo, so scrolling never reaches an end; otherwise the real
 * count is used. Each bind shows a local resource, a doll banner with price and image, or a plain
 * image banner, and sets a matching tap.
 */
package com.dorsavik.ukaka.module.home

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.BannerWrap
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.ToastUtil

class HomeBannerAdapter(val context: Context?, layoutResId: Int) :
    RecyclerAdapter<BannerWrap.Bean>(context, layoutResId) {

    // More than two banners loop endlessly
    override fun getItemCount(): Int {
        return if (mData.size > 2) {
            Int.MAX_VALUE
        } else {
            mData.size
        }
    }

    override fun getItem(position: Int): BannerWrap.Bean? {
        val size = data.size
        // With three banners, position 7 maps to index 7 % 3 = 1.
        return mData[position % size]
    }

    override fun convert(holder: BaseViewHolder?, bean: BannerWrap.Bean?) {
        if (holder == null || bean == null) return
        APPUtils.setPercentSize(holder.itemView, 0, 44.5f)
        val hasDoll = null != bean.doll
        holder.setVisible(R.id.doll_frame, hasDoll)

        // Local-resource banners return here, so this bind sets no text for them and only a click
        // listener that does nothing.
        if (bean.localRes != 0) {
            holder.setImageResource(R.id.iv_photo, bean.localRes)
            holder.setOnItemClickListener { }
            return
        }

        var imageUrl = bean.fileid
        if (hasDoll) {
            holder.setText(R.id.tv_price, bean.doll.price.toString())
            val v: ImageView = holder.getView(R.id.iv_photo)
            // A doll banner falls back to the doll's icon only when fileid is empty and the icon
            // is not.
            if (TextUtils.isEmpty(bean.fileid) && !TextUtils.isEmpty(bean.doll.icon)) {
                imageUrl = bean.doll.icon
            }
            ImageUtil.loadInto(context, imageUrl, v)
        } else {
            holder.setImageUrl(R.id.iv_photo, imageUrl)
        }

        val _hasDoll = hasDoll
        // A doll banner shows a toast for a fake doll or else opens the doll's list; other banners
        // open url when it is non-empty and otherwise do nothing.
        holder.setOnItemClickListener {
            if (_hasDoll) {
                if (bean.fakeDoll) {
                    ToastUtil.show("娃娃即将上线，敬请期待～")
                } else {
                    APPUtils.jumpUrl(context, "app://jumpList?dollId=${bean.doll.dollId}")
                }
            } else if (!TextUtils.isEmpty(bean.url)) {
                APPUtils.jumpUrl(context, bean.url)
            }
        }
    }
}

/*
 * Shows a prize pool's entries in two three-column grids. Entries whose type is -1 or -2 go in the
 * head grid and all others in the main grid. Data arrives through newInstance or setNewData and is
 * rendered by flushData. flushData runs once both the view and the data exist, whichever comes
 * first. usePrizeType chooses whether an entry's type is its prizeType or its rewardType. That
 * choice affects grouping, the background icon and the probability label. Both grids share one
 * adapter class, one item layout and the same spacing decoration.
 */
package com.dorsavik.ukaka.module.fanshang

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.ShangChiBean
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.Gdm
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.FrFanshangShowBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseActivity
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.util.APPUtils

class FanShangShowFragment : BaseKtFragment<FrFanshangShowBinding>() {

    /**
     * Kept only in this field and not in the argument bundle, so after recreation it stays
     * uninitialized until setNewData is called.
     */
    private lateinit var data: ShangChiBean
    private var usePrizeType = false

    companion object {
        @JvmStatic
        fun newInstance(data: ShangChiBean, usePrizeType: Boolean = false): FanShangShowFragment {
            val args = Bundle()
            val fragment = FanShangShowFragment()
            fragment.data = data
            fragment.usePrizeType = usePrizeType
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let { binding ->
            binding.rvHead.layoutManager = GridLayoutManager(context, 3)
            val spacing = APPUtils.getWidth(context, 4.8f)
            val bottomSpacing = App.mContext.resources.getDimensionPixelSize(R.dimen.s8)
            val itemWidthOrHeight = App.mContext.resources.getDimensionPixelSize(R.dimen.s14)
            val marginLeft = App.mContext.resources.getDimensionPixelSize(R.dimen.s16)
            binding.rvHead.adapter = this.headAdapter
            binding.rvHead.addItemDecoration(
                Gdm(
                    spacing,
                    bottomSpacing,
                    itemWidthOrHeight,
                    marginLeft,
                    marginLeft
                )
            )
            binding.rvList.layoutManager = GridLayoutManager(context, 3)
            binding.rvList.adapter = this.adapter
            binding.rvList.addItemDecoration(
                Gdm(
                    spacing,
                    bottomSpacing,
                    itemWidthOrHeight,
                    marginLeft,
                    marginLeft
                )
            )
            // Renders now only if data was supplied before the view existed.
            if (::data.isInitialized) flushData(binding)
        }
    }

    fun setNewData(chiBean: ShangChiBean) {
        data = chiBean
        // If the view is not yet created, the data is only stored, and onViewCreated renders it
        // later.
        viewBinding?.let { flushData(it) }
    }


    private fun flushData(binding: FrFanshangShowBinding) {
        // A null or empty list leaves both grids and the section labels as they were.
        if (!data.list.isNullOrEmpty()) {
            // For example, types [-1, 0, 3] put one entry in head and two entries in other.
            val head = data.list.filter {
                lotteryType(it) == -1 || lotteryType(it) == -2
            }
            val other = data.list.filter {
                lotteryType(it) != -1 && lotteryType(it) != -2
            }
            if (head.isNotEmpty()) {
                show(binding.rvHead)
                // The labels for the other section appear only when both groups have entries.
                if (other.isNotEmpty()) {
                    show(binding.tvOtherSc, binding.tvOtherTips)
                } else {
                    hide(binding.tvOtherSc, binding.tvOtherTips)
                }
                headAdapter.setNewData(head)
                adapter.setNewData(other)
            } else {
                // With no head entries, the whole list goes into the main grid and the head
                // section is hidden.
                hide(binding.rvHead, binding.tvOtherSc, binding.tvOtherTips)
                adapter.setNewData(data.list)
            }
        }
    }

    private fun lotteryType(vos: ShangChiBean.LotteryVos): Int {
        return if (usePrizeType) vos.prizeType else vos.rewardType
    }

    inner class MyAdapter(context: Context?, layoutId: Int) :
        RecyclerAdapter<ShangChiBean.LotteryVos>(context, layoutId) {

        override fun convert(holder: BaseViewHolder, item: ShangChiBean.LotteryVos) {
            val type = lotteryType(item)
            val nameView = holder.getView(R.id.tv_name) as TextView
            nameView.maxLines = 1
            nameView.text = item.dollName
            holder.setImageUrl(R.id.iv_icon, item.dollImg)
            // The sold-out mark shows for any stock of zero or below.
            holder.setVisible(R.id.iv_sold_out, item.stock <= 0)
            // A missing background image falls back to a bundled icon chosen by type.
            if (item.bgImg.isNullOrEmpty()) {
                holder.setImageResource(R.id.iv_s_bg, ShangChiBean.getTypeIcon(type))
            } else {
                holder.setImageUrl(R.id.iv_s_bg, item.bgImg)
            }
            holder.setText(R.id.tv_num, "${item.stock}/${item.totalStock}")
            holder.setPriceText(R.id.tv_desc, item.loRewName.toString())
            // Hidden only for a non-negative type that has no stock; negative types always show
            // the label.
            holder.setVisible(R.id.st_probability, !(type >= 0 && item.stock <= 0))
            holder.setText(R.id.st_point, item.point.toString() + "兑换券")
            holder.setText(
                R.id.st_probability,
                if (type >= 0) APPUtils.subZeroAndDot(item.probability) + "%" else "赠送"
            )
            holder.setOnItemClickListener {
                ShangDollDetailsDialog.newInstance(item.loRewName, item.dollId)
                    .showAllowingLoss((this@FanShangShowFragment.context as BaseActivity<*, *>).supportFragmentManager, null)
            }
        }
    }

    /**
     * Created lazily on first use in onViewCreated, with the activity as its context.
     */
    private val headAdapter: MyAdapter by lazy {
        MyAdapter(activity, R.layout.item_shangchi)
    }

    private val adapter: MyAdapter by lazy {
        MyAdapter(activity, R.layout.item_shangchi)
    }

}

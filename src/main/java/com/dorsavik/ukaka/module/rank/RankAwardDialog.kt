/*
 * Shows a ranked list of rewards in a dialog. newInstance keeps the list on the fragment, and
 * onViewCreated binds it to a RecyclerView. The adapter picks a medal icon or a number for each
 * row's rank and an icon for each row's award type. A one-shot global layout listener then
 * measures the first rows and caps the list height.
 */
package com.dorsavik.ukaka.module.rank

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.rank.RankAwardItemInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.LinearDivider
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogRankAwardBinding
import com.dorsavik.ukaka.module.base.CompatDialogK

class RankAwardDialog : CompatDialogK<DialogRankAwardBinding>() {

    /**
     * Set by newInstance before the dialog is shown and handed to the adapter in onViewCreated.
     * May be null.
     */
    private var rankRewardList: List<RankAwardItemInfo>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {
            rvList.layoutManager = LinearLayoutManager(context);
            rvList.adapter = object : RecyclerAdapter<RankAwardItemInfo>(
                context,
                R.layout.item_rank_award
            ) {
                override fun convert(helper: BaseViewHolder, item: RankAwardItemInfo) {
                    // Award types without a bundled drawable map to -1, which the check below
                    // treats as "no local icon".
                    val awardRes: Int = when (item.awardType) {
                        "revive" -> R.drawable.ukk_rw_icon_tiyanka
                        "express" -> R.drawable.ukk_rw_icon_baoyouquan
                        "charge" -> R.drawable.ukk_rw_icon_jiasongquan
                        "discount" -> R.drawable.ukk_rw_icon_manjianquan
                        "coin" -> R.drawable.ukk_rw_icon_jinbi
                        else -> -1
                    }
                    // Only the first three layout positions get a medal drawable. Later positions
                    // get -1, which is never used because the branch below shows a number for them
                    // instead.
                    val rankRes = when (helper.getLayoutPosition()) {
                        0 -> R.drawable.ukk_tc_icon_diyi
                        1 -> R.drawable.ukk_tc_icon_dier
                        2 -> R.drawable.ukk_tc_icon_disan
                        else -> -1
                    }
                    if (helper.getLayoutPosition() <= 2) {
                        helper.setVisible(R.id.iv_rank_icon, true)
                        helper.setVisibleNotGone(R.id.tv_rank, false)
                        helper.setImageResource(R.id.iv_rank_icon, rankRes)
                    } else {
                        helper.setVisible(R.id.iv_rank_icon, false)
                        helper.setVisibleNotGone(R.id.tv_rank, true)
                        // The shown rank is one-based, so the row at position 3 shows "4".
                        helper.setText(R.id.tv_rank, Integer.toString(helper.getLayoutPosition() + 1))
                    }
                    if (awardRes == -1) {
                        // Among types without a drawable, only "doll" loads its image from
                        // dollImage. Any other unknown type leaves iv_award unchanged.
                        if (item.awardType.equals("doll")) {
                            helper.setImageUrlQuick(R.id.iv_award, item.dollImage)
                        }
                    } else {
                        helper.setImageResource(R.id.iv_award, awardRes)
                    }
                    helper.setText(R.id.tv_content, item.awardMsg)
                }
            }
            val dividerVerticalSize: Int = resources.getDimensionPixelSize(R.dimen.s16)
            val dividerHorizontalSize: Int = resources.getDimensionPixelSize(R.dimen.s10)
            rvList.addItemDecoration(LinearDivider(dividerVerticalSize, dividerHorizontalSize, dividerHorizontalSize))
            // The adapter is cast back to its typed form so setNewData can be called on it.
            val adapter:RecyclerAdapter<RankAwardItemInfo> = rvList.adapter as RecyclerAdapter<RankAwardItemInfo>
            adapter.setNewData(rankRewardList)
            rvList.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener stays registered until the adapter has items, so the
                    // measurement runs on a layout pass that has real rows.
                    if (adapter.itemCount == 0) return
                    rvList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // With more than four entries, limit the list height to the first five items plus padding
                    if (adapter.itemCount > 4) {
                        var height = 0
                        // The range 0..4 is inclusive, so the cl_item heights of rows 0 to 4 are
                        // summed.
                        for (i in 0..4) {
                            val holder = rvList.findViewHolderForLayoutPosition(i) as BaseViewHolder
                            height += holder.getView<View>(R.id.cl_item).height
                        }
                        // The s46 dimension is added on top of the five row heights as extra
                        // space.
                        height += resources.getDimensionPixelSize(R.dimen.s46)
                        // Changing the height in the layout params only takes effect after the
                        // requestLayout call that follows.
                        rvList.layoutParams.height = height
                        rvList.requestLayout()
                    }
                }

            })
        }
    }

    companion object {
        /**
         * The list is stored directly on the fragment field, and the arguments bundle is left
         * empty.
         */
        fun newInstance(list: List<RankAwardItemInfo>?): RankAwardDialog {
            val args = Bundle()

            val fragment = RankAwardDialog()
            fragment.setArguments(args)
            fragment.rankRewardList = list
            return fragment
        }
    }
}

/*
 * A dialog that lists the awards from a sign-in as rows, each with an icon, a title and a
 * description. newInstance stores the SignAwardInfo in a field, and onViewCreated builds an
 * adapter over its signAwardVos. A one-time layout listener then waits for rows to appear. When
 * there are more than four, it fixes the list height to the height of the first four rows plus a
 * margin.
 */
package com.dorsavik.ukaka.module.task

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.SignAwardInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.LinearDivider
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogSignSuccessBinding
import com.dorsavik.ukaka.module.base.CompatDialogK

class SignSuccessDialog : CompatDialogK<DialogSignSuccessBinding>() {
    companion object {
        /**
         * The argument Bundle stays empty. The award data is kept only in the awardInfo field set
         * here, so it must be set before onViewCreated runs.
         */
        fun newInstance(awardInfo: SignAwardInfo): SignSuccessDialog {
            val args = Bundle()
            val fragment = SignSuccessDialog()
            fragment.arguments = args
            fragment.awardInfo = awardInfo
            return fragment
        }
    }

    private var awardInfo: SignAwardInfo? = null
    private lateinit var adapter: RecyclerAdapter<SignAwardInfo.Award>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.let { binding ->

            adapter = object : RecyclerAdapter<SignAwardInfo.Award>(activity, R.layout.item_sign_success_award,
                    awardInfo?.signAwardVos) {
                // Known award types get a local icon and a fixed title. Any other type, or a null
                // award, loads awardImg as the icon and keeps the empty title.
                override fun convert(holder: BaseViewHolder?, award: SignAwardInfo.Award?) {
                    var title = ""
                    when (award?.awardType) {
                        "coin" -> {
                            holder?.setImageResource(R.id.iv_icon, R.drawable.ukk_rw_icon_jinbi)
                            title = "乐币"
                        }
                        "revive" -> {
                            holder?.setImageResource(R.id.iv_icon, R.drawable.ukk_rw_icon_tiyanka)
                            title = "畅玩卡"
                        }
                        "charge" -> {
                            holder?.setImageResource(R.id.iv_icon, R.drawable.ukk_rw_icon_jiasongquan)
                            title = "加成券"
                        }
                        "express" -> {
                            holder?.setImageResource(R.id.iv_icon, R.drawable.ukk_rw_icon_baoyouquan)
                            title = "免邮券"
                        }
                        "discount" -> {
                            holder?.setImageResource(R.id.iv_icon, R.drawable.ukk_rw_icon_manjianquan)
                            title = "优惠券"
                        }
                        else -> holder?.setImageUrl(R.id.iv_icon, award?.awardImg)
                    }
                    holder?.setText(R.id.tv_title, title)
                    holder?.setText(R.id.tv_desc, award?.awardContext)
                }
            }
            binding.rvAward.layoutManager = LinearLayoutManager(activity)
            binding.rvAward.adapter = adapter

            val divider = resources.getDimensionPixelSize(R.dimen.s10)
            binding.rvAward.addItemDecoration(LinearDivider(divider))

            // With more than four awards, cap the list height at the first four items
            binding.rvAward.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    // The list can still be empty on early layout passes. Returning without
                    // removing the listener keeps it waiting until rows are bound.
                    val  itemCount = adapter.itemCount
                    if (itemCount == 0){
                        return
                    }
                    // The listener is removed once rows exist, so the height is worked out a
                    // single time. Later layout passes, including the one from requestLayout
                    // below, do not run it again.
                    binding.rvAward.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (itemCount > 4){
                        var itemHeightSum = 0
                        for (i in 0 until 4){
                            // This assumes rows 0 to 3 are laid out and hold a cl_item view. A
                            // missing holder would fail the cast to BaseViewHolder.
                            val holder = binding.rvAward.findViewHolderForLayoutPosition(i)
                            itemHeightSum += (holder as BaseViewHolder).getView<View>(R.id.cl_item).height
                        }
                        // For example, four rows of 200 px each and an s36 of 90 px give a fixed
                        // height of 890 px. The fifth row onward is then reached by scrolling.
                        binding.rvAward.layoutParams.height = itemHeightSum+resources.getDimensionPixelSize(R.dimen.s36)
                        binding.rvAward.requestLayout()
                    }
                }
            })
        }
    }
}

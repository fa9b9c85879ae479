/*
 * Shows the chip list for one doll in a four-column grid, filled from DollService by the doll id,
 * and logs an analytics event when the view is created and another when the dialog is destroyed.
 * newInstance stores the id. onViewCreated then reads it back, sets up the adapter, the spacing
 * decoration and a one-shot layout listener, and only then calls requestData. The response fills
 * the adapter and the header views. Once the first layout with items has run, a grid of more than
 * 16 items gets a fixed height.
 */
package com.dorsavik.ukaka.module.chipCompose

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.GridLayoutManager

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.DollChipListInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.Gdm
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogDollsChipListBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.FormatUtils
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.TransitionTime

import java.util.HashMap

class DollsChipListDialog : CompatDialogK<DialogDollsChipListBinding>() {

    /**
     * Set by newInstance and also written to the arguments bundle, from which it is read back when
     * the view is created; a dialog built any other way has no value here.
     */
    private lateinit var dollId: String

    /**
     * Sends "PlanPopupClick" with fixed values and empty id and url fields on every destroy,
     * whether or not anything inside the dialog was tapped.
     */
    override fun onDestroy() {
        super.onDestroy()
        APPUtils.eventPoint("PlanPopupClick", HashMap<String, Any>().apply {
            put("advertise_name", "碎片商品列表")
            put("advertise_type", "其他")
            put("advertise_id", "")
            put("target_url", "")
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // requestData reads the lateinit dollId, so it must be set here or by newInstance before
        // the request at the end of this method runs.
        arguments?.getString("dollId")?.let { dollId = it }
        APPUtils.eventPoint("PlanPopupDisplay", HashMap<String, Any>().apply {
            put("sf_msg_title", "碎片商品列表")
            put("advertise_type", "其他")
        })
        // While viewBinding is null, the whole setup is skipped, including the data request.
        viewBinding?.run {
            rvList.layoutManager = GridLayoutManager(context, 4)
            rvList.adapter = object : RecyclerAdapter<DollChipListInfo.DollChipItemInfo>(context, R.layout.item_dolls_chip_list) {
                override fun convert(helper: BaseViewHolder, item: DollChipListInfo.DollChipItemInfo) {
                    // A null or empty image falls back to the bundled drawable instead of loading
                    // a URL.
                    if (item.image.isNullOrEmpty()) {
                        helper.setImageResource(R.id.iv_image, R.drawable.mz_zbj_suipian_icon)
                    } else {
                        helper.setImageUrl(R.id.iv_image, item.image)
                    }
                    helper.setText(R.id.tv_catch_time, TransitionTime.convert(item.catchTime, "yyyy-MM-dd HH:mm:ss"))
                    helper.setText(R.id.tv_left_time, FormatUtils.countdownDayForPiece(item.leftTime))
                }
            }

            // Four dimension resources are converted to pixels and passed to Gdm as grid spacing.
            val spacing16 = requireContext().resources.getDimensionPixelSize(R.dimen.s16)
            val spacing9 = requireContext().resources.getDimensionPixelSize(R.dimen.s9)
            val spacing10 = requireContext().resources.getDimensionPixelSize(R.dimen.s10)
            val spacing20 = requireContext().resources.getDimensionPixelSize(R.dimen.s20)
            val decoration = Gdm(spacing16, 0, spacing9, spacing10, spacing20)
            rvList.addItemDecoration(decoration)
            // The listener stays registered through layouts that happen while the adapter is
            // empty, so it runs again after requestData fills the list.
            rvList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val adapter = rvList.adapter as RecyclerAdapter<*>
                    val count = adapter.itemCount
                    if (count == 0) return

                    // It is removed before it resizes the list, so the requestLayout below does
                    // not call it again.
                    rvList.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // more than four rows: cap the height at four rows plus most of the next one
                    if (count > 16) {
                        var totalHeight = 0
                        for (i in 0 until 4) {
                            // findViewHolderForLayoutPosition gives null for a position not yet
                            // laid out, and the cast requires positions 0 to 3 to have holders.
                            val holder = rvList.findViewHolderForLayoutPosition(i) as BaseViewHolder
                            val child = holder.getView<View>(R.id.cl_item)
                            totalHeight += child.height
                        }
                        // The result is four item heights, plus five sixths of one, plus four
                        // gaps. The division by 4 is on Ints, before the float multiply. For
                        // example, items of 200 px give 800, then 800 + 200*5/6 ≈ 966.67, and with
                        // spacing10 = 30 the total is 1086.67, which truncates to 1086.
                        totalHeight = (totalHeight + totalHeight / 4 * 5f / 6 + spacing10 * 4).toInt()
                        val layoutParams = rvList.layoutParams
                        layoutParams.height = totalHeight
                        rvList.requestLayout()
                    }
                }
            })
            // Runs after the adapter is set, because the callback casts rvList.adapter to fill it.
            requestData()
        }
    }

    /**
     * Nothing changes on a non-positive code or a null result. On success, the item list goes to
     * the adapter and the header gets the image, name and count.
     */
    private fun requestData() {
        val service = App.retrofit.create(DollService::class.java)
        service.reqDollChipList(dollId).enqueue(object : Tcallback<BaseEntity<DollChipListInfo>>() {
            override fun onCallback(result: BaseEntity<DollChipListInfo>?, code: Int) {
                if (code > 0 && result != null) {
                    viewBinding?.run {
                        val adapter = rvList.adapter as RecyclerAdapter<DollChipListInfo.DollChipItemInfo>
                        adapter.onLoadSuccess(result.data.dolls, false)
                        ImageUtil.loadInto(context, result.data.image, civImg)
                        tvDollName.text = result.data.name
                        // The string resource gets totalNum first and num second, and the text is
                        // parsed as HTML so markup in the resource is rendered.
                        tvChipCount.text = Html.fromHtml(requireContext().resources.getString(R.string.doll_chip_count, result.data.totalNum.toString(),result.data.num.toString()))
                    }
                }
            }
        })
    }

    companion object {

        /**
         * dollId is set both in the arguments, for recreation, and directly on the field.
         */
        fun newInstance(dollId: String): DollsChipListDialog {
            val args = Bundle()
            args.putString("dollId", dollId)
            val fragment = DollsChipListDialog()
            fragment.arguments = args
            fragment.dollId = dollId
            return fragment
        }
    }
}

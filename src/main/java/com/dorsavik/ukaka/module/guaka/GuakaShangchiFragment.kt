/*
 * Shows a room's prize pool as a three-column grid under a header. The RoomInfo given to
 * newInstance supplies the header's guaranteed-win tip and compliance text, and the two keys for
 * the pool request. onViewCreated builds the grid, adapter and header before calling reqDataInfo,
 * whose callback fills the grid and the header's rule text. Tapping a cell opens a details dialog
 * for that item.
 */
package com.dorsavik.ukaka.module.guaka

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.setRichTextContent
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.DollsManualPoolEntity
import com.dorsavik.ukaka.bean.DollsManualPoolEntity.DollsManualPoolItem
import com.dorsavik.ukaka.bean.other.EnterRoomInfo.RoomInfo
import com.dorsavik.ukaka.databinding.FrGgsShangchiBinding
import com.dorsavik.ukaka.databinding.HeaderShangchiTopBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.main.WebViewActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.LogUtil
import com.dorsavik.ukaka.view.CommonItemDecoration
import com.dorsavik.ukaka.view.ComposeTextView

class GuakaShangchiFragment : BaseKtFragment<FrGgsShangchiBinding>(), View.OnClickListener {

    /**
     * Set by newInstance and again from the arguments in onCreate; because it is lateinit, reading
     * it before either has run throws.
     */
    private lateinit var roomInfo: RoomInfo
    var adapter: MyAdapter? = null
    private var topBinding: HeaderShangchiTopBinding? = null

    override fun onClick(v: View) {

    }

    companion object {
        @JvmStatic
        fun newInstance(roomInfo: RoomInfo): GuakaShangchiFragment {
            val args = Bundle()
            val fragment = GuakaShangchiFragment()
            // roomInfo also goes into the Bundle, so onCreate gets it back when the system
            // recreates the fragment.
            args.putSerializable("roomInfo", roomInfo)
            fragment.roomInfo = roomInfo
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("roomInfo") as? RoomInfo)?.let { roomInfo = it }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Fetches the pool keyed by roomInfo.rename and roomInfo.dollId. The callback reaches adapter
     * and topBinding through safe calls, so it silently drops the result if either is still null;
     * both must be set before this runs.
     */
    private fun reqDataInfo() {
        val service = App.retrofit.create(DollService::class.java)
        service.requestManualPool(roomInfo.rename, roomInfo.dollId).enqueue(object : Tcallback<BaseEntity<DollsManualPoolEntity>>(this) {
            override fun onCallback(t: BaseEntity<DollsManualPoolEntity>, state: Int) {
                // Only a positive state updates the view; on failure the grid and rule text stay
                // as they were.
                if (state > 0) {
                    adapter?.setNewData(t.data.list)
                    topBinding?.apply {
                        // A null or empty ruleDesc hides the rule line instead of leaving it
                        // blank.
                        if (t.data.ruleDesc.isNullOrEmpty()) {
                            hide(tvText)
                        } else {
                            show(tvText)
                            tvText.text = t.data.ruleDesc
                        }
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewBinding?.apply {
            rvList.layoutManager = GridLayoutManager(context, 3)
            adapter = MyAdapter(context, R.layout.item_shangchi_list, childFragmentManager)
            rvList.adapter = adapter
            // Inflated with no parent and handed to the adapter, which places it above the grid
            // items.
            topBinding = HeaderShangchiTopBinding.inflate(LayoutInflater.from(rvList.context), null, false)
            adapter?.setHeaderView(topBinding?.root)
            // toInt drops any fraction of the dimension values.
            val with = App.mContext.resources.getDimension(R.dimen.s12).toInt()
            val viewSpace2 = App.mContext.resources.getDimension(R.dimen.s16).toInt()
            val viewSpace3 = App.mContext.resources.getDimension(R.dimen.s18).toInt()
            rvList.addItemDecoration(
                CommonItemDecoration(
                    with, viewSpace2, viewSpace3,
                    0, viewSpace3, viewSpace3
                )
            )
            reqDataInfo()
            topBinding?.apply {
                //显示保中情况
                if (roomInfo.totalTradingValue > 0) {
                    tvBaojiaTip.text =
                        java.lang.String.format("%s", App.myAccount.data.switchData.guaranteedWinTipText).replace("{x}", roomInfo.totalTradingValue.toString())
                } else {
                    hide(tvBaojiaTip)
                }
                //显示合规相关的信息
                if (roomInfo.complianceInfo != null && !TextUtils.isEmpty(roomInfo.complianceInfo.prizePoolDetail)) {
                    show(tvTips)
                    LogUtil.dx("合规信息： -> ${roomInfo.complianceInfo.prizePoolDetail}")
                    tvTips.setRichTextContent(roomInfo.complianceInfo.prizePoolDetail) { t -> WebViewActivity.toWebView(context, t) }
                } else {
                    hide(tvTips)
                }
            }
        }
    }

    /**
     * Binds one pool item per grid cell; manage is the fragment's child manager, used to show the
     * details dialog.
     */
    inner class MyAdapter(val context: Context?, layoutResId: Int, val manage: FragmentManager) : BaseQuickAdapter<DollsManualPoolItem, BaseViewHolder>(
        layoutResId
    ) {
        override fun convert(helper: BaseViewHolder?, item: DollsManualPoolItem?) {
            if (helper == null || item == null) return
            val textView = helper.getView<ComposeTextView>(R.id.ct_shang_type)
            // The string templates turn a null field into the text "null"; a prob of 2.5 shows as
            // "概率：2.5%".
            helper.setText(R.id.st_score, "${item.point}兑换券")
            helper.setText(R.id.st_count, "概率：${item.prob}%")
            helper.setText(R.id.tv_name, "${item.dollName}")
            textView.setLeftText("${item.rewName}")
            //设置图标
            val image = helper.getView<ImageView>(R.id.iv_image)
            ImageUtil.loadImg(context, image, item.dollImg)
            val shangIcon = helper.getView<ImageView>(R.id.iv_shang_icon)
            ImageUtil.loadImg(context, shangIcon, item.rewIcon)
            //弹出弹窗
            helper.itemView.setOnClickListener {
                GuakaShangDollDetailsDialog.newInstance(item).showAllowingLoss(manage, "")
            }
        }
    }
}

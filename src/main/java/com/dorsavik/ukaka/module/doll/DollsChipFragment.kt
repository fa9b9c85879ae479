/*
 * Shows the user's doll fragment entries in a two-column staggered grid with pull-to-refresh and
 * paged loading. onViewCreated builds the adapter, spacing, refresh and load-more hooks, then
 * starts the first refresh. onRefresh and loadMore set the adapter's isRefresh flag and call
 * requestData, which asks DollService for the adapter's nextPage and pageSize and hands the result
 * back to the adapter. EventBus is registered for the fragment's whole lifetime, so an
 * EVENT_ORDER_FLUSH message also triggers a refresh. Each card opens one of two dialogs for its
 * dollId.
 */
package com.dorsavik.ukaka.module.doll

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.chip.DollChipBagInfo
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.constant.adapter.StagDivider
import com.dorsavik.ukaka.databinding.FrDollChipBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.chipCompose.ComposeDollDialog
import com.dorsavik.ukaka.module.chipCompose.DollsChipListDialog
import com.dorsavik.ukaka.module.home.HomeActivityV2
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic

class DollsChipFragment : BaseKtFragment<FrDollChipBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): DollsChipFragment {
            val args = Bundle()

            val fragment = DollsChipFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Taken from the RecyclerView once it is set up, and shared by the refresh, load-more and
     * request methods for paging state.
     */
    private lateinit var adapter: RecyclerAdapter<DollChipBagInfo.DollChipBagInnerInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so events arrive only between
        // those two calls.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onEventMainThread(msg: MsgEvent) {
        if (msg.what == MyConstants.EVENT_ORDER_FLUSH) {
            onRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vb = viewBinding ?: return
        vb.rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        vb.rvList.adapter = object : RecyclerAdapter<DollChipBagInfo.DollChipBagInnerInfo>(context, R.layout.item_dolls_chip) {

            // Fills the empty-state row: an image, a message and a button that opens
            // HomeActivityV2.
            override fun convertEmpty(helper: BaseViewHolder) {
                super.convertEmpty(helper)
                helper.setVisible(R.id.iv_empty, true)
                helper.setVisible(R.id.tv_empty, true)
                helper.setVisible(R.id.empty_button, true)
                helper.setImageResource(R.id.iv_empty, R.drawable.ukk_wdww_ct_blank)
                helper.setText(R.id.empty_button, "去抓娃娃")
                helper.setText(R.id.tv_empty, "娃娃还在娃娃机里")
                helper.setOnClickListener(R.id.empty_button) { v: View? ->
                    val intent = Intent(mContext, HomeActivityV2::class.java)
                    mContext.startActivity(intent)
                }
            }

            override fun convert(helper: BaseViewHolder, item: DollChipBagInfo.DollChipBagInnerInfo) {
                // A null or empty image URL falls back to a bundled placeholder drawable.
                if (item.image.isNullOrEmpty()) {
                    helper.setImageResource(R.id.iv_photo, R.drawable.mz_zbj_suipian_icon_big)
                } else {
                    helper.setImageQuick(R.id.iv_photo, item.image)
                }
                helper.setText(R.id.tv_doll_name, item.name)
                // The label shows totalNum for the fragments held.
                helper.setText(R.id.tv_sign, "娃娃碎片：${item.totalNum}")

                // expireSoonNum is a string. The warning shows only when it is non-empty and
                // parses to a positive number: "3" shows "3个碎片即将过期", while "0", empty or null hide
                // it. The view is hidden explicitly in every other branch so a reused row doesn't
                // keep an earlier item's warning.
                if (item.expireSoonNum != null && item.expireSoonNum!!.isNotEmpty()) {
                    if (item.expireSoonNum!!.toInt() > 0) {
                        helper.setVisible(R.id.tv_expire, true)
                        helper.setText(R.id.tv_expire, "${item.expireSoonNum}个碎片即将过期")
                    } else {
                        helper.setVisible(R.id.tv_expire, false)
                    }
                } else {
                    helper.setVisible(R.id.tv_expire, false)
                }

                helper.setOnClickListener(R.id.st_left) {
                    // Both dialogs are shown on childFragmentManager, so they belong to this
                    // fragment.
                    val dialog = DollsChipListDialog.newInstance(item.dollId)
                    dialog.showAllowingLoss(childFragmentManager, null)
                }

                helper.setOnClickListener(R.id.st_right) {
                    val dialog = ComposeDollDialog.newInstance(item.dollId)
                    dialog.showAllowingLoss(childFragmentManager, null)
                }
            }
        }
        // Horizontal and vertical spacing values, both computed with APPUtils.getWidth and passed
        // to StagDivider.
        val spaceW1 = APPUtils.getWidth(context, 2.6f)
        val spaceH1 = APPUtils.getWidth(context, 2.0f)

        val divider = StagDivider(spaceW1, spaceH1, spaceW1, spaceH1, 0)
        vb.rvList.addItemDecoration(divider)
        vb.swipe.setOnRefreshListener { onRefresh() }
        // Must be assigned before onRefresh below, because requestData reads adapter.nextPage and
        // pageSize.
        adapter = vb.rvList.adapter as RecyclerAdapter<DollChipBagInfo.DollChipBagInnerInfo>
        adapter.setOnLoadMoreListener { loadMore() }
        onRefresh()
    }

    private fun loadMore() {
        adapter.isRefresh = false
        requestData()
    }

    private fun onRefresh() {
        // The spinner is also shown when a refresh comes from the EventBus event rather than a
        // swipe.
        viewBinding?.swipe?.isRefreshing = true
        // isRefresh tells the adapter whether the next onLoadSuccess replaces the list or appends
        // to it.
        adapter.isRefresh = true
        requestData()
    }

    private fun requestData() {
        val service = App.retrofit.create(DollService::class.java)
        service.reqClipDoll(adapter.nextPage, adapter.pageSize)
                .enqueue(object : Tcallback<BaseEntity<DollChipBagInfo>>() {
                    override fun onCallback(entity: BaseEntity<DollChipBagInfo>?, code: Int) {
                        // The spinner stops on every response, whether it succeeded or failed.
                        viewBinding?.swipe?.isRefreshing = false
                        // Data reaches the adapter only when code is positive and entity is
                        // non-null. Otherwise the list is left as it is.
                        if (code > 0 && entity != null) {
                            adapter.onLoadSuccess(entity.data.dolls, entity.data.more)
                        }
                        // Reset on every response, so a later load-more isn't treated as a
                        // refresh.
                        adapter.isRefresh = false
                    }
                })
    }
}

/*
 * Shows the signed-in user's highlight videos as a two-column staggered grid that pages in 20
 * items at a time from DollService.myHighlight. initData wires the grid and the adapter's
 * load-more hook, then fetches page 1; every fetch goes through reqVideoData. The fields pageNo
 * and loadedPage are shared by the load-more hook, the delete callback and the fetch callback. A
 * long press on a tile reveals an overlay with a delete button, which calls delHighlight and then
 * reloads from page 1. A tap opens HighlightVideoActivity only while the item's endTime is still
 * ahead of the clock.
 */
package com.dorsavik.ukaka.module.hightlight

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.HighlightEntity
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.constant.adapter.StagDivider
import com.dorsavik.ukaka.databinding.AcHighlightListBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.ImageUtil
import org.json.JSONObject

class MyHighlightListActivity : BaseKtActivity<AcHighlightListBinding>() {
    /**
     * Page the next request asks for; loadedPage below only moves when a response succeeds, so a
     * failed load-more does not skip a page.
     */
    var pageNo = 1
    val pageSize = 20
    /**
     * Last page that loaded; 0 until the first success. Example: page 2 loads, so loadedPage
     * becomes 2 and the next load-more asks for 3; if that fails it stays 2 and the retry asks for
     * 3 again.
     */
    private var loadedPage = 0
    private val list = arrayListOf<HighlightEntity.HighlightItem>()
    /**
     * Built on first access, which is initData attaching it to the RecyclerView.
     */
    private val adapter by lazy { MyAdapter(this, R.layout.item_highlight) }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Carries no extras; the list loads its data itself in initData.
            val starter = Intent(context, MyHighlightListActivity::class.java)
            context.startActivity(starter)
        }
    }

    inner class MyAdapter(val context: Context, val layout: Int) :
        RecyclerAdapter<HighlightEntity.HighlightItem>(context, layout) {
        /**
         * Fills the adapter's empty-state view with a fixed image and message.
         */
        override fun convertEmpty(helper: BaseViewHolder) {
            super.convertEmpty(helper)
            helper.setImageResource(R.id.iv_empty, R.drawable.ukk_wdww_ct_blank)
            helper.setText(R.id.tv_empty, "去抓娃娃生成你的高光时刻吧")
        }

        override fun convert(holder: BaseViewHolder?, item: HighlightEntity.HighlightItem?) {
            holder?.let {
                val ivImage = it.getView<ImageView>(R.id.iv_image)
                ImageUtil.loadImg(context, ivImage, item?.cover)
                // Hides the overlay on every bind, so a recycled holder does not keep the overlay
                // shown for an earlier item.
                it.setVisible(R.id.ll, false)
                it.setOnClickListener(R.id.iv_cancel) { _ ->
                    it.setVisible(R.id.ll, false)
                }
                it.setOnClickListener(R.id.iv_delete) {
                    // A null gameId is sent as an empty string rather than skipping the request.
                    reqDeleteVideo(item?.gameId ?: "")
                }
                it.setOnLongClickListener(R.id.iv_image) { _ ->
                    it.setVisible(R.id.ll, true)
                    // Returning true consumes the long press, so the tap listener on the same
                    // image does not also fire.
                    true
                }
                it.setOnClickListener(R.id.iv_image) { _ ->
                    val time = System.currentTimeMillis() / 1000
                    // endTime is compared in seconds, and a null endTime counts as 0, which is
                    // always in the past. Example: endTime 1700 against a current time of 1699
                    // opens the player; at 1700 or later a toast is shown instead.
                    if ((item?.endTime ?: 0L) > time) {
                        // Passes the whole adapter list plus this holder's position, so the player
                        // can start at the tapped item within the full list.
                        HighlightVideoActivity.start(
                            context,
                            adapter.getData() as ArrayList<HighlightEntity.HighlightItem>,
                            it.layoutPosition
                        )
                    } else {
                        ToastUtil.show("视频已失效")
                    }
                }
            }
        }
    }

    override fun initData() {
        // Two columns, scrolling vertically, with tiles of uneven height.
        viewBinding.rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.rvList.adapter = adapter
        // getDimension returns pixels as a float; toInt truncates it. s11 fills three of
        // StagDivider's first four arguments and s13 the second.
        val dimW = resources.getDimension(R.dimen.s11).toInt()
        val dimH = resources.getDimension(R.dimen.s13).toInt()
        val divider = StagDivider(dimW, dimH, dimW, dimW, 0)
        viewBinding.rvList.addItemDecoration(divider)
        adapter.setOnLoadMoreListener {
            // Load-more requests the page after the last one that loaded. setRefresh(false) makes
            // onLoadSuccess append the results.
            pageNo = loadedPage + 1
            adapter.setRefresh(false)
            reqVideoData()
        }
        // First load: pageNo is still 1 here.
        reqVideoData()
    }

    private fun reqDeleteVideo(id: String) {
        App.retrofit.create(DollService::class.java).delHighlight(id)
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(
                    result: BaseEntity<JSONObject>,
                    isFastValue: Int
                ) {
                    // Only a positive isFastValue is taken as success; otherwise nothing happens
                    // and the tile stays in the list.
                    if (isFastValue > 0) {
                        ToastUtil.show(result.msg)
                        // Refresh mode plus pageNo = 1 makes the following reload replace the list
                        // with the first page rather than append to it.
                        adapter.setRefresh(true)
                        pageNo = 1
                        reqVideoData()
                    }
                }
            }.acceptNullData(true))
    }

    private fun reqVideoData() {
        // Captures the page this request is for, so the callback records and checks that page even
        // if pageNo changes before the response arrives.
        val page = pageNo
        App.retrofit.create(DollService::class.java).myHighlight(pageNo, pageSize)
            .enqueue(object : Tcallback<BaseEntity<HighlightEntity>>() {
                override fun onCallback(result: BaseEntity<HighlightEntity>?, isFastValue: Int) {
                    // Any result with a positive isFastValue and a non-null body counts as
                    // success; result.data.more tells the adapter whether to offer another
                    // load-more.
                    if (isFastValue > 0 && result != null) {
                        loadedPage = page
                        adapter.onLoadSuccess(result.data.list, result.data.more)
                    } else if (page > 1) {
                        adapter.onLoadError()
                    }
                }
            })
    }

    /**
     * Builds a fixed list of 18 items, cycling through five preset pairs of cover and video
     * strings in the same order each time.
     */
    fun testdata(): ArrayList<HighlightEntity.HighlightItem> {
        val list = arrayListOf<HighlightEntity.HighlightItem>()
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867836.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867836.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867817.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867817.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867804.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867804.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867602.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867602.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867609.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867609.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867836.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867836.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867817.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867817.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867804.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867804.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867602.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867602.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867609.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867609.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867836.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867836.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867817.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867817.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867804.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867804.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867602.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867602.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867609.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867609.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867836.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867836.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867817.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867817.mp4"
            )
        )
        list.add(
            HighlightEntity.HighlightItem(
                "https://cdn.example/highlight2/dy165867804.mp4?vframe/png/offset/1",
                "https://cdn.example/highlight2/dy165867804.mp4"
            )
        )
        return list
    }
}

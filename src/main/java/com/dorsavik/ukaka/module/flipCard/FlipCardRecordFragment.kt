/*
 * Shows a paged list of records for a room's dollId, with avatar, nickname, time, chosen box and
 * item per row, plus an empty-state view. onViewCreated restores info from the arguments, attaches
 * the adapter, registers a load-more listener and makes the first request through refresh. Before
 * every request, the adapter's refresh flag is set: true in refresh and false in load-more.
 * reqData then sends info.dollId with the adapter's nextPage and pageSize, and passes the returned
 * list and more flag to onLoadSuccess.
 */
package com.dorsavik.ukaka.module.flipCard

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.bean.other.FlipCardRecordInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.FrListFullBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.TransitionTime

class FlipCardRecordFragment : BaseKtFragment<FrListFullBinding>() {

    /**
     * Set by newInstance and re-read in onViewCreated; reqData reads it, so the restore must
     * happen before the first request.
     */
    private lateinit var info: EnterRoomInfo.RoomInfo

    companion object {
        fun newInstance(info: EnterRoomInfo.RoomInfo): FlipCardRecordFragment {
            val args = Bundle()
            args.putSerializable("info", info)
            val fragment = FlipCardRecordFragment()
            fragment.arguments = args
            // info is also in the arguments bundle, which onViewCreated reads back when the
            // system recreates the fragment.
            fragment.info = info
            return fragment
        }
    }

    /**
     * Lazy, so context is read on first use in onViewCreated, once the fragment is attached.
     */
    private val adapter by lazy { MyAdapter(context, R.layout.item_fanpai_record) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable("info") as? EnterRoomInfo.RoomInfo)?.let { info = it }
        viewBinding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter
            // Load-more clears the refresh flag before requesting, while refresh sets it; the
            // adapter's paging state receives this flag.
            adapter.setOnLoadMoreListener {
                adapter.setRefresh(false)
                reqData()
            }
            refresh()
        }
    }

    private fun refresh() {
        adapter.setRefresh(true)
        reqData()
    }

    private fun reqData() {
        val api = App.retrofit.create(DollService::class.java)
        api.reqFlipCardRecord(info.dollId, adapter.nextPage, adapter.pageSize).enqueue(object : Tcallback<BaseEntity<FlipCardRecordInfo>>() {
            override fun onCallback(entity: BaseEntity<FlipCardRecordInfo>, code: Int) {
                // On a non-positive code, onLoadSuccess is not called, so the adapter gets no
                // result for this page.
                if (code <= 0) return
                // The response's list and more flag go to the adapter unchanged.
                adapter.onLoadSuccess(entity.data.list, entity.data.more)
            }
        })
    }

    inner class MyAdapter(context: Context?, layoutRes: Int) : RecyclerAdapter<FlipCardRecordInfo.FlipCardRecordInnerInfo>(context, layoutRes) {

        override fun convert(helper: BaseViewHolder, item: FlipCardRecordInfo.FlipCardRecordInnerInfo) {
            helper.setImageUrl(R.id.civ_avatar, item.avatar)
            // Both branches set visibility because rows are recycled, and a reused row would
            // otherwise keep the previous row's iv_bk state.
            if (item.levelIcon.isNullOrEmpty()) {
                helper.setVisibleNotGone(R.id.iv_bk, false)
            } else {
                helper.setVisibleNotGone(R.id.iv_bk, true)
                helper.setImageUrl(R.id.iv_bk, item.levelIcon)
            }
            helper.setImageUrl(R.id.civ_doll, item.dollImage)
            helper.setText(R.id.tv_nick, item.nick)
            // The raw time value is formatted by TransitionTime.formatTimeRecord before display.
            helper.setText(R.id.tv_doll_time, TransitionTime.formatTimeRecord(item.time))
            // The record's boxId is inserted into the fixed label text.
            helper.setText(R.id.tv_select, "已选 ${item.boxId} 号格：")
            helper.setText(R.id.tv_doll_name, item.dollName)
        }

        /**
         * The base empty view is set up first, then its text and image are replaced for this list.
         */
        override fun convertEmpty(helper: BaseViewHolder?) {
            super.convertEmpty(helper)
            helper?.setText(R.id.tv_empty, "暂无选赏记录～")
            helper?.setImageResource(R.id.iv_empty, R.drawable.ukk_fj_yfs_pic_kong)
        }

    }
}

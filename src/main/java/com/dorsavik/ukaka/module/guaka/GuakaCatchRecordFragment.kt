/*
 * Fetches one room's catch records page by page from DollService and shows them in a RecyclerView
 * through CatchAdapter. initData restores roomInfo from the arguments, attaches the adapter and
 * requests the first page. It then registers a load-more listener that raises pageNo and requests
 * again. pageNo is the state shared by that listener and the network callback: the callback rolls
 * it back when a later page fails, so the next load-more asks for the same page again.
 */
package com.dorsavik.ukaka.module.guaka

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.live.DollsCatchRecordEntity
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.FrSimpleRvBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.FormatUtils
import com.dorsavik.ukaka.view.ComposeTextView

class GuakaCatchRecordFragment : BaseKtFragment<FrSimpleRvBinding>() {
    /**
     * Set directly by newInstance and restored from the arguments in initData; its rename, dollId
     * and machineId are sent with every page request, and each of them is sent as null if roomInfo
     * is unset.
     */
    var roomInfo: EnterRoomInfo.RoomInfo? = null

    /**
     * One-based index of the last requested page: 1 for the first load, raised before each
     * load-more and lowered again when that request fails.
     */
    var pageNo = 1
    val pageSize = 20

    /**
     * Lazy, so the adapter is built on first use in initData, when the fragment is attached and
     * context is available.
     */
    private val adapter by lazy {
        CatchAdapter(context, R.layout.item_guaka_catch_record)
    }

    private fun requestDollsRecord() {
        App.retrofit.create(DollService::class.java).requestManualCatchList(roomInfo?.rename, roomInfo?.dollId, roomInfo?.machineId, pageNo, pageSize)
            .enqueue(object : Tcallback<BaseEntity<DollsCatchRecordEntity>>() {
                override fun onCallback(t: BaseEntity<DollsCatchRecordEntity>?, code: Int) {
                    // A positive code counts as success; the page's list and its more flag go to
                    // the adapter.
                    if (code > 0) {
                        adapter.onLoadSuccess(t?.data?.list, t?.data?.more!!)
                    } else if (pageNo > 1) {
                        pageNo--
                        adapter.onLoadError()
                    }
                }
            })
    }

    override fun initData() {
        (arguments?.getSerializable("roomInfo") as? EnterRoomInfo.RoomInfo)?.let { roomInfo = it }
        viewBinding?.apply {
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = adapter

            // The first page is requested with pageNo 1 before the load-more listener exists.
            requestDollsRecord()

            adapter.setOnLoadMoreListener {
                adapter.setRefresh(false)
                pageNo++
                requestDollsRecord()
            }
        } ?: return
    }

    companion object {
        @JvmStatic
        fun newInstance(roomInfo: EnterRoomInfo.RoomInfo): GuakaCatchRecordFragment {
            val args = Bundle()
            args.putSerializable("roomInfo", roomInfo)

            val fragment = GuakaCatchRecordFragment()
            fragment.roomInfo = roomInfo
            fragment.arguments = args
            return fragment
        }
    }

    inner class CatchAdapter(context: Context?, id: Int) : RecyclerAdapter<DollsCatchRecordEntity.CatchRecords>(context, id) {
        /**
         * Replaces the default empty-list image and text with ones for catch records.
         */
        override fun convertEmpty(helper: BaseViewHolder) {
            super.convertEmpty(helper)
            helper.setImageResource(R.id.iv_empty, R.drawable.ukk_zdjl_ct_blank)
            helper.setText(R.id.tv_empty, "没有记录，等你来抓～")
        }

        override fun convert(helper: BaseViewHolder, item: DollsCatchRecordEntity.CatchRecords) {
            helper.setImageUrlQuick(R.id.cv_avatar, item.avatar)
            helper.setImageUrlQuick(R.id.iv_image, item.dollIcon)
            helper.setImageUrlQuick(R.id.iv_shang_icon, item.rewIcon)
            // awardTime is scaled by 1000 before formatting, so a value of 1700000000 is passed as
            // 1700000000000.
            helper.setText(R.id.tv_catch_time, FormatUtils.transformToDatePointYMD(item.awardTime * 1000))
            helper.setText(R.id.tv_name, item.name)
            // Concatenating with "" turns selectNumber into a string for %s; the text spans two
            // lines, the number line then the doll name.
            helper.setText(R.id.tv_number, String.format("选择编号%s\n%s", "" + item.selectNumber, item.dollName))
            (helper.getView<ComposeTextView>(R.id.ct_shang_type)).setLeftText(item.rewName)
        }

    }
}

/*
 * Shows a doll's details for an exchange: the score it can be exchanged for, a name, and a
 * vertical list of its images. newInstance puts the settings into arguments. onCreate restores
 * them and sets the dialog style. onViewCreated sets the list and the subtitle or title, then
 * calls reqData. The response sets the score and maybe the title, then splits image2 into the
 * image URLs for the adapter.
 */
package com.dorsavik.ukaka.module.common

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.live.DollsDetailsEntity
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogExchangeDollDetailsBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.net.DollService

class ExchangeSmallForLargeDetailsDialog : CompatDialogK<DialogExchangeDollDetailsBinding>() {

    /**
     * These are set by newInstance, which also keeps them (the room as its name) in arguments so
     * a recreated dialog restores them. A dialog created any other way falls back to these defaults.
     */
    private var room: EnterRoomInfo.RoomInfo? = null
    private var roomName: String? = null
    private var needNum: Int = 0
    private var dollId: String = ""
    /**
     * When true, the room name goes into the subtitle along with needNum, and the title comes from
     * the response. When false, the subtitle is hidden and the title is the room name.
     */
    private var showExchangeInfo: Boolean = true
    /**
     * onCreate runs before onViewCreated, so the restored values are in place when the views are
     * filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomName = it.getString(ARG_ROOM_NAME)
            // Using the current value as the default keeps a field unchanged when its key is
            // missing.
            needNum = it.getInt(ARG_NEED_NUM, needNum)
            dollId = it.getString(ARG_DOLL_ID) ?: dollId
            showExchangeInfo = it.getBoolean(ARG_SHOW_EXCHANGE_INFO, showExchangeInfo)
        }
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog)
        setMyCancelable(true)
    }


    /**
     * Created on first access in onViewCreated, using the context at that time.
     */
    private val adapter: MyAdapter by lazy {
        MyAdapter(context, R.layout.item_doll_detail_new)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            rvData.layoutManager = LinearLayoutManager(context)
            rvData.adapter = adapter
            if (showExchangeInfo) {
                showView(tvSubTitle)
                // For example, needNum 3 and roomName "X" give "3个“X”可兑换". A null roomName is
                // printed as "null" by the string template.
                tvSubTitle.text = "${needNum}个“${roomName}”可兑换"
            } else {
                hideView(tvSubTitle)
                tvTitle.text = roomName
            }
            reqData()
            // The empty listener still makes base clickable, so taps on it are consumed by base.
            base.setOnClickListener {

            }
        }

    }

    private fun reqData() {
        App.retrofit.create(DollService::class.java).requestDollsDetails(dollId)
                .enqueue(object : Tcallback<BaseEntity<DollsDetailsEntity>>() {
                    // Nothing is updated on a non-positive code.
                    override fun onCallback(result: BaseEntity<DollsDetailsEntity>, code: Int) {
                        if (code > 0) {
                            viewBinding?.run {
                                tvScore.text = "可兑积分：${result.data.score}"
                                if (showExchangeInfo) {
                                    tvTitle.text = result.data.name
                                }
                            }

                            // image2 holds comma-separated URLs, so "a,b" gives two rows. A null
                            // or empty value leaves the adapter as it was, and the parts are not
                            // trimmed.
                            val images = result.data.image2
                            if (!images.isNullOrEmpty()) {
                                val imgList = images.split(",").asIterable()
                                // The adapter is updated even when viewBinding is null, since this
                                // sits outside that block.
                                adapter.setNewData(imgList.toList())
                            }
                        }
                    }
                })

    }

    inner class MyAdapter(context: Context?, layoutId: Int) : RecyclerAdapter<String>(context, layoutId) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setImageUrl(R.id.iv_img, item)
        }
    }

    companion object {
        private const val ARG_ROOM_NAME = "room_name"
        private const val ARG_NEED_NUM = "need_num"
        private const val ARG_DOLL_ID = "doll_id"
        private const val ARG_SHOW_EXCHANGE_INFO = "show_exchange_info"

        @JvmStatic
        fun newInstance(info: EnterRoomInfo.RoomInfo?, needNum: Int, dollId: String, showExchangeInfo: Boolean = true): ExchangeSmallForLargeDetailsDialog {
            val args = Bundle()
            args.putString(ARG_ROOM_NAME, info?.name?.toString())
            args.putInt(ARG_NEED_NUM, needNum)
            args.putString(ARG_DOLL_ID, dollId)
            args.putBoolean(ARG_SHOW_EXCHANGE_INFO, showExchangeInfo)
            val fragment = ExchangeSmallForLargeDetailsDialog()
            fragment.arguments = args
            fragment.room = info
            fragment.needNum = needNum
            fragment.dollId = dollId
            fragment.showExchangeInfo = showExchangeInfo
            return fragment
        }
    }
}

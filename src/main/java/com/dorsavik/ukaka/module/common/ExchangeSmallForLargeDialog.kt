/*
 * Shows one main doll and a list of goods obtainable for it, loaded from DollService by the room's
 * dollId, in a bottom dialog. newInstance hands the room in both as a field and as a Serializable
 * argument, and onCreate reads it back from the arguments. onViewCreated closes the dialog when
 * there is no room; otherwise it attaches the list adapter and starts the request. The response
 * fills the header through updateMainDoll and feeds goodsList to MyAdapter. Tapping the header
 * image or any row opens ExchangeSmallForLargeDetailsDialog as a child dialog, and the exchange
 * button opens a web page.
 */
package com.dorsavik.ukaka.module.common

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.DollToDollVo
import com.dorsavik.ukaka.bean.MachineBean
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogExchangeSmallForLargeBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.app.AppConfig
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.main.WebViewActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.view.CommonItemDecoration
import com.dorsavik.ukaka.view.ComposeTextView

class ExchangeSmallForLargeDialog : CompatDialogK<DialogExchangeSmallForLargeBinding>() {
    /**
     * Set by newInstance and overwritten in onCreate from the arguments; null here makes
     * onViewCreated dismiss the dialog.
     */
    private var room: EnterRoomInfo.RoomInfo? = null

    companion object {

        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo): ExchangeSmallForLargeDialog {

            val args = Bundle()
            // The argument copy lets a fragment rebuilt through the no-argument constructor
            // recover the room in onCreate, because the direct field assignment below only reaches
            // the first instance.
            args.putSerializable("room", room)
            val fragment = ExchangeSmallForLargeDialog()
            fragment.arguments = args
            fragment.room = room
            return fragment
        }
    }


    /**
     * Built lazily on first use in onViewCreated, once the dialog has a context to pass in.
     */
    private val adapter: MyAdapter by lazy { MyAdapter(context, R.layout.item_exchange_small_for_large) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null rather than throwing when the argument is absent or of another
        // type.
        room = arguments?.getSerializable("room") as? EnterRoomInfo.RoomInfo
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog)
        setMyCancelable(true)
    }

    private fun reqData() {
        val service = App.retrofit.create(DollService::class.java)
        service.reqDollToDollList(room?.dollId).enqueue(object : Tcallback<BaseEntity<DollToDollVo>>() {


            override fun onCallback(
                e: BaseEntity<DollToDollVo>?,
                t: Int,
            ) {
                // The header and list change only when t is positive; otherwise whatever is on
                // screen stays.
                if (t > 0) {
                    updateMainDoll(e?.data?.doll)
                    adapter.setNewData(e?.data?.goodsList)
                }

            }

        })
    }

    private fun updateMainDoll(bean: MachineBean?) {
        bean ?: return
        // The request callback can arrive when no binding is available, and then nothing is drawn.
        val binding = viewBinding ?: return
        ImageUtil.loadInto(context, bean.icon, binding.ivImage)
        binding.tvName.text = bean.name
        binding.tvScore.text = "可兑换券：${bean.score}"
        binding.stLeftCount.setRightText(bean.needNum.toString())

        binding.ivImage.setOnClickListener {
            val fragment = ExchangeSmallForLargeDetailsDialog.newInstance(
                room,
                bean.needNum,
                room?.dollId ?: "",
                false
            )
            // Shown on childFragmentManager so the details dialog is nested under this one.
            fragment.showAllowingLoss(childFragmentManager, "")
        }
        binding.tvGoExchange.setOnClickListener {
            WebViewActivity.toWebView(
                context,
                AppConfig.H5Doll2DollUrl.replace("xxx", bean.dollId.toString())
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a room there is no dollId to request, so the dialog closes at once.
        if (room == null) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.apply {
            rvData.layoutManager = LinearLayoutManager(context)
            rvData.adapter = adapter
            rvData.addItemDecoration(
                CommonItemDecoration(
                    0,
                    resources.getDimensionPixelSize(R.dimen.s12),
                    0,
                    resources.getDimensionPixelSize(R.dimen.s12),
                    0,
                    resources.getDimensionPixelSize(
                        R.dimen.s30
                    )
                )
            )
            // Issued after the adapter is attached, so setNewData in the callback updates the list
            // that is already showing.
            reqData()
            // Swallows clicks on the content area
            base.setOnClickListener { }
        }
    }

    /**
     * Declared inner so each row click can read room and childFragmentManager from the dialog.
     */
    inner class MyAdapter(context: Context?, layoutId: Int) : RecyclerAdapter<MachineBean>(context, layoutId) {
        override fun convert(helper: BaseViewHolder?, item: MachineBean?) {
            helper ?: return
            item ?: return
            helper.setImageUrl(R.id.iv_image, item.icon)
            helper.setText(R.id.tv_name, item.name)
            helper.setText(R.id.tv_score, "可兑换券：${item.score}")
            val text = helper.getView<ComposeTextView>(R.id.tv_consume)
            text.setRightText(item.needNum.toString())
            helper.itemView.setOnClickListener {
                val fragment =
                    ExchangeSmallForLargeDetailsDialog.newInstance(room, item.needNum, item.dollId)
                fragment.showAllowingLoss(childFragmentManager, "")
            }
        }


    }


}

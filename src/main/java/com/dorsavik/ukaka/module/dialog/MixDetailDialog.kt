/*
 * Shows a bottom dialog for one room's style mix: a tip with the style count, an optional
 * guarantee line, a three-column style grid with stock markers, and a list of detail images. The
 * room must be set through newInstance. onViewCreated then wires both lists, gives the grid's
 * layout to the image adapter as its topView, and starts two requests keyed by the room's dollId.
 * Those requests run independently and may finish in either order.
 */
package com.dorsavik.ukaka.module.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.GdmV2
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.live.DollsDetailsEntity
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.bean.other.StyleDollWrap
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogMixDetailBinding
import com.dorsavik.ukaka.databinding.DialogMixHeadBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.net.DollService

class MixDetailDialog : CompatDialogK<DialogMixDetailBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo): MixDetailDialog {
            val args = Bundle()

            val fragment = MixDetailDialog()
            fragment.arguments = args
            // The room lives in a field, not the arguments Bundle, so an instance rebuilt by the
            // system has no room.
            fragment.room = room
            return fragment
        }
    }

    private lateinit var room: EnterRoomInfo.RoomInfo

    /**
     * This is first used in onViewCreated, so context is attached by then.
     */
    private val adapter: MyAdapter by lazy {
        MyAdapter(
            context,
            R.layout.item_doll_detail_new
        )
    }

    private val headAdapter: HeadAdapter by lazy {
        HeadAdapter(
            context,
            R.layout.dialog_choose_style_item,
        )
    }
    private val head: DialogMixHeadBinding by lazy {
        DialogMixHeadBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built for the no-title flag and theme to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PayBottomDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the room was never set, every later step would throw, so the dialog closes instead.
        if (!::room.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        getViewBinding()?.run {
            tvTip.text = "可选款式：共" + room.mixDollNum + "款，申请发货时可选择您喜欢的款式发货哦~"
            // The line shows only for a positive total, and {x} in the tip is replaced by the
            // number, so a total of 150 shows 150 in its place. A null tip leaves null text.
            if (room.totalTradingValue > 0) {
                showView(tvBj)
                tvBj.text = App.myAccount.data.switchData.guaranteedWinTipText?.replace("{x}",room.totalTradingValue.toString())
            }


            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = this@MixDetailDialog.adapter

            head.rvTop.layoutManager = GridLayoutManager(context, 3)
            head.rvTop.adapter = headAdapter
            val space =  resources.getDimensionPixelSize(R.dimen.s14)
            val space16 = resources.getDimensionPixelSize(R.dimen.s9)
            head.rvTop.addItemDecoration(
                GdmV2(
                space,
                space16,
                space16,
                space16,
                space16
            ))

            adapter.topView = head.root

            reqData()
            reqHeadData()
        }
    }

    private fun reqHeadData() {
        val service = App.retrofit.create(DollService::class.java)

        service.reqRoomStyleList(room.dollId)
            .enqueue(object : Tcallback<BaseEntity<StyleDollWrap>>() {
                override fun onCallback(t: BaseEntity<StyleDollWrap>, isJsonObjectNull: Int) {
                    // The style list loads only when the flag is positive; otherwise the grid
                    // stays empty.
                    if (isJsonObjectNull > 0) {
                        headAdapter.onLoadSuccess(t.data?.list)
                    }
                }
            })
    }

    private fun reqData() {
        val service = App.retrofit.create(DollService::class.java)

        service.requestDollsDetails(room.dollId)
            .enqueue(object : Tcallback<BaseEntity<DollsDetailsEntity>>() {
                override fun onCallback(t: BaseEntity<DollsDetailsEntity>, fh: Int) {
                    if (fh > 0) {
                        // image2 is split on commas into rows, so "a.jpg,b.jpg" gives two rows.
                        // Segments aren't trimmed, so "a.jpg," adds an empty entry. A null or
                        // empty value leaves the list as it was.
                        val image2 = t.data.image2
                        if (!image2.isNullOrEmpty()) {
                            val list = image2.split(",").toList()
                            adapter.setNewData(list)
                        }
                    }
                }
            })
    }

    class MyAdapter(context: Context?, layoutId: Int) : RecyclerAdapter<String>(context, layoutId) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setImageUrl(R.id.iv_img, item)
        }
    }

    class HeadAdapter(
        context: Context?,
        layoutId: Int,
    ) : RecyclerAdapter<StyleDollWrap.Bean>(context, layoutId) {


        override fun convert(helper: BaseViewHolder, item: StyleDollWrap.Bean) {
            helper.setImageUrlQuick(
                R.id.civ_img,
                item.icon
            )

            helper.setText(
                R.id.tv_doll_name,
                item.name
            )
            // Stock 0 or below shows the lack mark, 1 to 20 shows the tight tag, and above 20
            // shows neither: 0 gives lack, 5 gives tight, 21 gives none.
            helper.setVisible(R.id.civ_lack, item.stock <= 0)

            helper.setVisible(R.id.tv_tight, item.stock in 1..20)
        }


    }
}

/*
 * Shows a doll's prize styles in one of two modes, chosen by choosePos. With a list and an index
 * above -1, the user picks an in-stock style and confirms; chooseMixDoll is sent and the chosen
 * item goes to the listener. With a room, choosePos stays -1: the list is fetched by dollId, rows
 * open a detail dialog, and confirm is hidden. onCreate restores inputs from arguments,
 * onViewCreated builds and fills the adapter, and a one-shot layout listener caps the list at six
 * rows.
 */
package com.dorsavik.ukaka.module.live

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.bean.other.StyleDollWrap
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogChooseLookBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.net.DollService
import org.json.JSONObject

class ChooseStyleDialog : CompatDialogK<DialogChooseLookBinding>() {

    /**
     * Set only in selection mode; in room mode rows go from reqData straight into the adapter and
     * this stays uninitialized.
     */
    private lateinit var dolls: List<StyleDollWrap.Bean>
    private var room: EnterRoomInfo.RoomInfo? = null
    private var mixCount = 0

    /**
     * 选中的下标
     */
    private var choosePos: Int = -1

    companion object {
        @JvmStatic
        fun newInstance(dolls: List<StyleDollWrap.Bean>, choosePos: Int) = ChooseStyleDialog().apply {
            arguments = Bundle().apply {
                putSerializable("dolls", ArrayList(dolls))
                putInt("choosePos", choosePos)
            }
            // Fields are set for immediate use, and the same values go into arguments so onCreate
            // can rebuild them if the system recreates the dialog.
            this.dolls = dolls
            this.choosePos = choosePos
        }

        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo) = ChooseStyleDialog().apply {
            arguments = Bundle().apply {
                putSerializable("room", room)
            }
            this.room = room
            // dollId comes from room, here and again in onCreate, and reqData reads it only in room
            // mode (choosePos stays -1).
            dollId = room.dollId
        }
    }

    private var listener: IChooseStyleListener? = null
    private lateinit var dollId: String//预牵引抓中的娃娃

    /**
     * 选中款后点击确定
     */
    private fun makeChoose() {
        val adapter = viewBinding?.rvList?.adapter as RecyclerAdapter<StyleDollWrap.Bean>
        val selectItem = adapter.getSelectItem()
        // The catch id comes from the first entry of dolls, so selection mode needs a non-empty
        // list; the dialog closes only on a positive code and otherwise stays open with nothing
        // reported.
        api?.chooseMixDoll(dolls[0].catchId, selectItem.dollId)
            ?.enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(entity: BaseEntity<JSONObject>?, code: Int) {
                    if (code > 0) {
                        listener?.success(selectItem)
                        dismissAllowingStateLoss()
                    }
                }
            }.acceptNullData(true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            (it.getSerializable("dolls") as? List<StyleDollWrap.Bean>)?.let { list -> dolls = list }
            // The default is the current field value, so in room mode, where no choosePos was
            // stored, it stays -1.
            choosePos = it.getInt("choosePos", choosePos)
            room = it.getSerializable("room") as? EnterRoomInfo.RoomInfo ?: room
        }
        room?.let { dollId = it.dollId }
        setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding ?: return

        if (!::dolls.isInitialized && !::dollId.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        if (choosePos > -1) {
            binding.tvTip.text = "选择随机款或库存紧缺状态时以具体发货款式为准"
        } else {
            binding.tvTitle.text = "抓中娃娃，以下" + room?.mixDollNum + "款奖品任选一款"

            hideView(binding.space, binding.tvSure)


            room?.let {
                if (it.totalTradingValue > 0) {
                    showView(binding.tvBj)
                    // The tip's {x} placeholder is replaced with the value, e.g. 30 turns {x} into
                    // 30.
                    binding.tvBj.text = App.myAccount.data.switchData.guaranteedWinTipText.replace("{x}", it.totalTradingValue.toString())
                }
            }
        }

        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = object : RecyclerAdapter<StyleDollWrap.Bean>(context, R.layout.dialog_choose_item) {
            override fun convert(helper: BaseViewHolder, item: StyleDollWrap.Bean) {
                // Rows with stock 0 or below show the lack marker and a disabled check; the check
                // appears only in selection mode and is lit for the selected row.
                helper.setVisible(R.id.civ_lack, item.stock <= 0)
                helper.setImageUrlQuick(R.id.civ_img, item.icon)
                helper.setText(R.id.tv_doll_name, item.name)
                helper.setActivated(R.id.iv_check, item.isSelected)
                helper.setVisible(R.id.iv_check, choosePos > -1)
                helper.setEnabled(R.id.iv_check, item.stock > 0)
                helper.setOnItemClickListener {
                    if (choosePos == -1) {
                        StyleDollDetailDialog.newInstance(item).showAllowingLoss(childFragmentManager, null)
                    } else {
                        // Taps on out-of-stock or already-selected rows are ignored; otherwise the
                        // selection moves and the whole list is redrawn to update every check.
                        if (item.stock <= 0 || item.isSelected) {
                            return@setOnItemClickListener
                        }
                        setSelectItem(item)
                        notifyDataSetChanged()
                    }
                }
            }
        }
        binding.tvSure.setOnClickListener {
            if (choosePos > -1) {
                makeChoose()
            } else {
                dismissAllowingStateLoss()
            }
        }


        val adapter = binding.rvList.adapter as RecyclerAdapter<StyleDollWrap.Bean>
        // Fires after each layout until the adapter has rows, then removes itself so the height is
        // set once; in room mode that waits for reqData's response.
        binding.rvList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val itemCount = adapter.itemCount
                if (itemCount == 0) return
                binding.rvList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Above six rows, the first six cl_item heights are summed and set as the list
                // height, e.g. six rows of 120px give 720px and the rest scroll.
                if (itemCount > 6) {

                    var sumHeight = 0
                    for (i in 0 until 6) {//计算前6个高度叠加的高度
                        val holder = binding.rvList.findViewHolderForLayoutPosition(i) as BaseViewHolder

                        val itemView = holder.getView<View>(R.id.cl_item)
                        sumHeight += itemView.height
                    }

                    //设置RecyclerView的最大高度，使得最多只显示6个布局
                    binding.rvList.layoutParams.height = sumHeight

                    binding.rvList.requestLayout()
                }
            }
        })

        // The adapter exists by now, so selection mode fills it at once and room mode fills it
        // from the network callback.
        if (choosePos > -1) {
            adapter.addData(dolls)
            adapter.setSelectItem(choosePos)
            adapter.notifyDataSetChanged()
        } else {
            reqData()
        }
    }

    private fun reqData() {
        App.retrofit.create(DollService::class.java)
            .reqRoomStyleList(dollId)
            .enqueue(object : Tcallback<BaseEntity<StyleDollWrap>>() {
                override fun onCallback(entity: BaseEntity<StyleDollWrap>?, code: Int) {
                    // Only a positive code loads rows; otherwise the list stays empty and the
                    // layout listener keeps waiting.
                    if (code > 0) {
                        val adapter = viewBinding?.rvList?.adapter as RecyclerAdapter<StyleDollWrap.Bean>
                        adapter.onLoadSuccess(entity?.data?.list)
                    }
                }
            })
    }

    /**
     * The listener lives only in this field, not in arguments, so a recreated dialog has none
     * until it is set again.
     */
    fun getListener(): IChooseStyleListener? {
        return listener
    }

    fun setListener(listener: IChooseStyleListener?) {
        this.listener = listener
    }
}

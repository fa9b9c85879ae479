/*
 * Shows a 3-column grid of doll styles with stock markers and sends the user's chosen style to the
 * server. `newInstance` stores the doll list and the starting selection on the instance.
 * `onViewCreated` builds the adapter, fills it and selects that starting index. The layout
 * listener then caps the list height once items have been laid out. The confirm button calls
 * `makeChoose`, which reads the adapter's selected item and, when the request succeeds, notifies
 * `listener` and closes the dialog.
 */
package com.dorsavik.ukaka.module.live

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.StyleDollWrap
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.Gdm
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogChooseStyleBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import org.json.JSONObject

class ChooseStyleAutoDialog : CompatDialogK<DialogChooseStyleBinding>() {

    var listener: IChooseStyleListener? = null

    /**
     * Index of the initially selected doll; -1 means none, and it also decides whether any row
     * shows the check mark.
     */
    private var choosePos = -1

    private lateinit var dolls: List<StyleDollWrap.Bean>

    private var dollId: String? = null

    companion object {

        @JvmStatic
        fun newInstance(dolls: List<StyleDollWrap.Bean>, pos: Int): ChooseStyleAutoDialog {
            val args = Bundle()
            val fragment = ChooseStyleAutoDialog()
            fragment.arguments = args
            fragment.dolls = dolls
            fragment.choosePos = pos
            return fragment
        }
    }

    /**
     * The adapter is read back from the view, so this only works after `onViewCreated` has
     * installed it. The request sends the first doll's `catchId` together with the chosen doll's
     * id.
     */
    private fun makeChoose() {
        val adapter = viewBinding?.rvList?.adapter as RecyclerAdapter<StyleDollWrap.Bean>
        val doll = adapter.selectItem
        api?.chooseMixDoll(dolls[0].catchId, doll.dollId)?.enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
            override fun onCallback(entity: BaseEntity<JSONObject>?, arg: Int) {
                // A positive `arg` counts as success; in other cases the dialog stays open and the
                // listener is not called. `acceptNullData(true)` lets a success response with an
                // empty body still reach this branch.
                if (arg > 0) {
                    listener?.success(doll)
                    dismissAllowingStateLoss()
                }
            }
        }?.acceptNullData(true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `dolls` is set only through `newInstance`, so a fragment rebuilt by the system closes
        // itself here.
        if (!::dolls.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.run {

            rvList.layoutManager = GridLayoutManager(context, 3)
            rvList.adapter = object : RecyclerAdapter<StyleDollWrap.Bean>(context, R.layout.dialog_choose_style_item) {
                override fun convert(helper: BaseViewHolder, item: StyleDollWrap.Bean) {
                    helper.setVisible(R.id.iv_check, choosePos > -1)
                    // Stock decides the item's state: 0 or less shows the sold-out marker and
                    // disables the check; 1 to 20 (for example, 5) adds the low-stock label; 21 or
                    // more shows neither.
                    helper.setEnabled(R.id.iv_check, item.stock > 0)
                    helper.setVisible(R.id.civ_lack, item.stock <= 0)
                    helper.setVisible(R.id.tv_tight, item.stock in 1..20)
                    helper.setActivated(R.id.iv_check, item.isSelected)
                    helper.setImageUrlQuick(R.id.civ_img, item.icon)
                    helper.setText(R.id.tv_doll_name, item.name)
                    if (item.stock > 0) {
                        // Only in-stock items get a click handler, and tapping the item that is
                        // already selected does nothing, so no redundant refresh happens.
                        helper.setOnItemClickListener {
                            if (item.isSelected) {
                                return@setOnItemClickListener
                            }
                            selectItem = item
                            notifyDataSetChanged()
                        }
                    }

                }

            }

            val mMarginH = resources.getDimensionPixelSize(R.dimen.s14)
            val mMarginV = resources.getDimensionPixelSize(R.dimen.s9)
            rvList.addItemDecoration(Gdm(mMarginH, mMarginH, mMarginV, mMarginV, mMarginV))

            val adp = rvList.adapter as RecyclerAdapter<StyleDollWrap.Bean>
            // Item heights are known only after layout, so the listener keeps waiting while the
            // adapter is empty and removes itself on the first pass that has items.
            rvList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    val itemCount = adp.itemCount
                    if (itemCount == 0) {
                        return
                    }
                    rvList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // More than 6 items (over two rows of three) caps the height. The code adds up
                    // the heights of positions 0 to 2 and subtracts a padding dimension; for
                    // example, items 100 px tall with a 12 px padding give 300 − 12 = 288 px.
                    if (itemCount > 6) {
                        val paddingHeight = resources.getDimensionPixelSize(R.dimen.s6)
                        var totalHeight = 0
                        for (i in 0 until 3) {
                            totalHeight += (rvList.findViewHolderForLayoutPosition(i) as BaseViewHolder).getView<View>(R.id.cl_item).height
                        }
                        totalHeight -= paddingHeight


                        // 设置 RecyclerView 的高度
                        val layoutParams = rvList.layoutParams
                        layoutParams.height = totalHeight
                        rvList.requestLayout()
                    }
                }

            })

            val adp2 = rvList.adapter as RecyclerAdapter<StyleDollWrap.Bean>
            adp2.addData(dolls)
            // Applies the starting index passed to `newInstance` before the first bind, so the
            // check states show up right away.
            adp2.setSelectItem(choosePos)
            adp2.notifyDataSetChanged()

            tvSure.setOnClickListener {
                makeChoose()
            }

        }
    }

}

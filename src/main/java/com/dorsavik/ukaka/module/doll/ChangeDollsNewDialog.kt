/*
 * Shows a dialog that lists exchange plans for one ordered item, lets the user pick one, and
 * submits the exchange. onViewCreated reads the ids from the arguments, builds the list adapter
 * and buttons, then calls reqChangePlan, which stores settingId, fills the adapter and selects the
 * first plan. The right button opens a confirmation dialog whose listener runs changeDoll.
 * changeDoll sends the selected plan with orderId and settingId, so it depends on reqChangePlan
 * having succeeded first. A successful exchange posts an EventBus event and closes the dialog, and
 * a failed plan request closes it as well.
 */
package com.dorsavik.ukaka.module.doll

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.ConvertGoods
import com.dorsavik.ukaka.bean.other.DollsExchangeInfo
import com.dorsavik.ukaka.bean.other.ExchangePlan
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.LinearDivider
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogChangeDollsNewBinding
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.BaseActivity
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.base.MessageDialog
import com.dorsavik.ukaka.module.order.OrderDetailActivity
import com.dorsavik.ukaka.util.ToastUtil
import de.greenrobot.event.EventBus
import kotlin.math.min

/**
 * Both network calls cast the hosting activity to BaseActivity to reach its api, so the dialog has
 * to be shown from such an activity.
 */
class ChangeDollsNewDialog : CompatDialogK<DialogChangeDollsNewBinding>() {
    private lateinit var adapter: RecyclerAdapter<ExchangePlan.Bean>
    private var submitId: String? = null
    private var addressId: String? = null
    private lateinit var dollId: String
    private lateinit var orderId: String
    /**
     * Filled from the plan response and sent back unchanged with the exchange; it stays 0 until
     * reqChangePlan succeeds.
     */
    private var settingId: Int = 0

    /**
     * Fallback drawables for plans without an icon URL, picked by imgShowIndex; an index past the
     * end uses the last entry, e.g. 7 is clamped to 4.
     */
    private val icons = intArrayOf(
        R.drawable.ukk_huanhuo_icon_ubi,
        R.drawable.ukk_huanhuo_icon_jifen,
        R.drawable.ukk_huanhuo_icon_baoyouquan,
        R.drawable.ukk_huanhuo_icon_changwanka,
        R.drawable.ukk_huanhuo_icon_manjianquan
    )

    private fun changeDoll() {
        val convertGoods = ConvertGoods()
        convertGoods.doll_id = adapter.selectItem.excDollId
        convertGoods.order_id = orderId
        // Plans of type "new" are sent with plan_id 0; any other type sends its own planId.
        convertGoods.plan_id = if (adapter.selectItem.planType == "new") {
            0
        } else {
            (adapter.selectItem as ExchangePlan.Bean).planId
        }
        convertGoods.setting_id = settingId
        // The request body is a JSON array, so the single entry is wrapped in a one-element list.
        val arrayListOf = arrayListOf(convertGoods)
        (activity as BaseActivity<*, *>).api.exchangeGoods(
            submitId,
            JSON.toJSONString(arrayListOf)
        )
            .enqueue(object : Tcallback<BaseEntity<DollsExchangeInfo>>() {
                override fun onCallback(t: BaseEntity<DollsExchangeInfo>?, code: Int) {
                    // Only a positive code with a body counts as success; any other result leaves
                    // the dialog open.
                    if (code > 0 && t != null) {
                        ToastUtil.show(t.msg)
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_DOLL_EXCHANGE))
                        dismissAllowingStateLoss()
                        // When the dialog was opened from the order detail screen and the response
                        // count is 0, that screen is closed as well.
                        if (activity is OrderDetailActivity && t.data.count == 0) {
                            (activity as OrderDetailActivity).finish()
                        }
                    }
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Values found here overwrite the fields set by newInstance; a missing dollId or orderId
        // leaves that lateinit field as it was.
        arguments?.let { args ->
            args.getString("dollId")?.let { dollId = it }
            args.getString("orderId")?.let { orderId = it }
            submitId = args.getString("submitId")
            addressId = args.getString("addressId")
        }
        val viewBinding = getViewBinding() ?: return
        adapter = object : RecyclerAdapter<ExchangePlan.Bean>(
            context,
            R.layout.c_dolls_dialog_item
        ) {
            override fun convert(holder: BaseViewHolder, dolls: ExchangePlan.Bean) {
                holder.apply {
                    setActivated(R.id.cb_doll, dolls.isSelected)
                    dolls.let { doll ->
                        val name: String
                        val extraText: String
                        // Without an item name, the extra text becomes the title; otherwise it is
                        // shown after a plus sign, e.g. name A with extra B shows A and +B.
                        if (doll.excDollName.isNullOrEmpty()) {
                            extraText = ""
                            name = doll.extraComStr
                        } else {
                            name = doll.excDollName
                            extraText =
                                if (doll.extraComStr.isNotEmpty()) {
                                    "+" + doll.extraComStr
                                } else {
                                    ""
                                }
                        }
                        setText(R.id.tv_doll_name, name)
                        setText(R.id.tv_extra, extraText)
                        setVisible(R.id.tv_extra, extraText.isNotEmpty())
                        // A local drawable is used only when there is no icon URL and the index is
                        // not negative; every other case goes to setImageUrlQuick.
                        if (doll.excDollIcon.isNullOrEmpty() && doll.imgShowIndex >= 0) {
                            setImageResource(
                                R.id.iv_wawa,
                                icons[min(icons.size - 1, doll.imgShowIndex)]
                            )
                        } else {
                            setImageUrlQuick(R.id.iv_wawa, doll.excDollIcon)
                        }
                        // Clicking the row that is already selected does nothing; otherwise the
                        // selection moves and the whole list is rebound so the previous row's
                        // activated state clears.
                        setOnItemClickListener {
                            if (!doll.isSelected) {
                                setSelectItem(doll)
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
        viewBinding.rvList.run {
            layoutManager = LinearLayoutManager(this@ChangeDollsNewDialog.context)
            adapter = this@ChangeDollsNewDialog.adapter
            addItemDecoration(LinearDivider(resources.getDimensionPixelSize(R.dimen.s10)))
            // Once the items are laid out, cap the list height at three items plus a peek of the next
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Until the plans arrive the list is empty, so the listener stays registered
                    // and waits for a layout pass that has items.
                    if ((viewBinding.rvList.adapter as RecyclerAdapter<*>).itemCount == 0) {
                        return
                    }
                    viewBinding.rvList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    var sumHeight = 0
                    var itemHeight = 0
                    // Lists of three or fewer keep their wrapped height. With four or more rows of
                    // 90 px, the height becomes 270 plus 30 plus the s40 dimension.
                    if ((viewBinding.rvList.adapter as RecyclerAdapter<*>).itemCount > 3) {
                        // Reads the laid-out heights of rows 0 to 2; after the loop itemHeight
                        // holds the third row's height, which sizes the peek.
                        for (i in 0..2) {
                            itemHeight = (viewBinding.rvList.findViewHolderForLayoutPosition(i) as BaseViewHolder).getView<View>(
                                R.id.cl_item
                            ).height
                            sumHeight += itemHeight
                        }
                        (itemHeight / 3 + resources.getDimensionPixelSize(R.dimen.s40)).let { sumHeight += it }
                        viewBinding.rvList.layoutParams.height = sumHeight
                        viewBinding.rvList.requestLayout()
                    }
                }
            })
        }
        viewBinding.stLeft.setOnClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding.stRight.setOnClickListener {
            // Nothing happens until a plan is selected.
            if (adapter.selectItem == null) {
                return@setOnClickListener
            }
            val name = if (adapter.selectItem.excDollName.isNullOrEmpty())
                adapter.selectItem.extraComStr
            else
                adapter.selectItem.excDollName
            // The message names the chosen item and warns that the choice is final; changeDoll
            // runs only from the listener passed here.
            MessageDialog.newCleanIns()
                .setMsg("确定将该商品换成${name}吗，一旦选择，将不可以进行更换")
                .setButton("我再想想", "确定换货")
                .setOnClickListener {
                    changeDoll()
                }
                .showAllowingLoss(childFragmentManager, null)
        }
        // The request is started only after the adapter exists, because its callback fills and
        // selects in that adapter.
        reqChangePlan()
    }

    private fun reqChangePlan() {
        (activity as BaseActivity<*, *>).api.reqExchangePlan(addressId, dollId, orderId)
            .enqueue(object : Tcallback<BaseEntity<ExchangePlan>>() {
                override fun onCallback(t: BaseEntity<ExchangePlan>?, code: Int) {
                    if (code > 0) {
                        t?.let {
                            settingId = it.data.settingId
                            adapter.onLoadSuccess(it.data.plans, false)
                            // The first plan is preselected, so confirming without tapping a row
                            // submits it.
                            adapter.setSelectItem(0)
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        // A failed request closes the dialog, since there are no plans to choose
                        // from.
                        dismissAllowingStateLoss()
                    }
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(
            dollId: String,
            orderId: String,
            submitId: String?, addressId: String?
        ): ChangeDollsNewDialog {
            // The ids are held in fields and also kept in the arguments bundle so they survive recreation.
            val args = Bundle()
            // These keys have to match the ones read in onViewCreated.
            args.putString("dollId", dollId)
            args.putString("orderId", orderId)
            args.putString("submitId", submitId)
            args.putString("addressId", addressId)
            return ChangeDollsNewDialog().apply {
                arguments = args
                this.dollId = dollId
                this.orderId = orderId
                this.submitId = submitId
                this.addressId = addressId
            }
        }
    }
}

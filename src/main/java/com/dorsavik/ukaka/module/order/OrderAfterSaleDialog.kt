/*
 * Dialog that lists the after-sale entries for the orders in orderIds and lets the user open one
 * as a web page. newInstance stores orderIds through its setter into the arguments bundle, so
 * onCreate can restore the value after the fragment is recreated. onViewCreated builds the row
 * adapter and then calls getSaleList, which loads a single page into it. Tapping a row's button
 * opens the apply or detail URL and dismisses the dialog.
 */
package com.dorsavik.ukaka.module.order

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.AfterSaleBean
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogOrderAfterSaleBinding
import com.dorsavik.ukaka.module.app.AppConfig
import com.dorsavik.ukaka.module.base.BaseActivity
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.main.WebViewActivity

class OrderAfterSaleDialog : CompatDialogK<DialogOrderAfterSaleBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(orderIds: String) = OrderAfterSaleDialog().apply {
            // The bundle must exist before orderIds is assigned, because the setter writes into
            // arguments and does nothing while arguments is null.
            arguments = Bundle()
            this.orderIds = orderIds
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the ids saved by the setter when the fragment is rebuilt.
        arguments?.getString("orderIds")?.let { orderIds = it }
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PayBottomDialog)
    }

    private lateinit var adapter: RecyclerAdapter<AfterSaleBean.SaleInfo>
    /**
     * The setter mirrors every value into arguments so it survives recreation.
     */
    var orderIds: String = ""
        set(value) {
            field = value
            arguments?.putString("orderIds", value)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            adapter = object : RecyclerAdapter<AfterSaleBean.SaleInfo>(context, R.layout.list_after_sale_dialog) {
                override fun convert(helper: BaseViewHolder, item: AfterSaleBean.SaleInfo) {
                    helper.setText(R.id.tv_doll, item.name)
                    if (!TextUtils.isEmpty(item.image))
                        helper.setImageUrlQuick(R.id.iv_doll, item.image)
                    else
                        helper.setImageResource(R.id.iv_doll, R.mipmap.ic_launcher)
                    helper.setText(R.id.tv_count, "x1")

                    // Statuses 1 to 5 each get a label; any other value leaves whatever text the
                    // recycled row already held.
                    when(item.afterSalesStatus) {
                        1 -> helper.setText(R.id.tv_after_sale, "申请售后")
                        2 -> helper.setText(R.id.tv_after_sale, "售后中")
                        3 -> helper.setText(R.id.tv_after_sale, "售后成功")
                        4 -> helper.setText(R.id.tv_after_sale, "售后关闭")
                        5 -> helper.setText(R.id.tv_after_sale, "申请中")
                    }

                    // Only status 1, where after-sale can still be applied for, uses the outlined
                    // dark-text style; every other status uses the filled white-text style.
                    if (item.afterSalesStatus == 1) {
                        helper.setBackgroundRes(R.id.tv_after_sale, R.drawable.shape_adadad_stroke_12)
                        helper.setTextColor(R.id.tv_after_sale, resources.getColor(R.color.c_353535))
                    } else {
                        helper.setBackgroundRes(R.id.tv_after_sale, R.drawable.shape_5c000000_12)
                        helper.setTextColor(R.id.tv_after_sale, resources.getColor(R.color.white))
                    }

                    // The button is hidden for status 0 or lower.
                    if (item.afterSalesStatus > 0) {
                        helper.setVisible(R.id.tv_after_sale, true)
                    } else {
                        helper.setVisible(R.id.tv_after_sale, false)
                    }

                    // Status 1 opens the apply page with orderId appended; any other status opens
                    // the detail page with afterSalesOrderSn. dismissAllowingStateLoss does not
                    // throw if the state has already been saved.
                    helper.setOnClickListener(R.id.tv_after_sale) {
                        if (item.afterSalesStatus == 1) {
                            WebViewActivity.toWebView(activity, AppConfig.APPLY_SALE_URL + item.orderId)
                        } else {
                            WebViewActivity.toWebView(activity, AppConfig.APPLY_SALE_Detail_URL + item.afterSalesOrderSn)
                        }
                        dismissAllowingStateLoss()
                    }
                }

            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter

            getSaleList()
        }
    }

    /**
     * The host must be a BaseActivity, because the unchecked cast throws otherwise.
     */
    private fun getSaleList() {
        (activity as BaseActivity<*, *>).api.getSaleList(orderIds).enqueue(object: Tcallback<BaseEntity<AfterSaleBean>>() {
            override fun onCallback(t: BaseEntity<AfterSaleBean>?, code: Int) {
                // Only a code above 0 with a body fills the list, as a single page; any other
                // response leaves the list unchanged and shows no error.
                if (code > 0 && t != null) {
                    adapter.onLoadSuccess(t.data.list, false)
                }
            }

        })
    }
}

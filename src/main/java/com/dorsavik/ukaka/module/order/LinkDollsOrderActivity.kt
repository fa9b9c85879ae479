/*
 * Shows a paged list of the orders linked to one order id, which arrives in the launching intent,
 * and gives each order row its own nested list of dolls. initData reads the id, attaches
 * MyOrderAdapter to the RecyclerView and calls reqData for the first page. The adapter's load-more
 * listener calls reqData again for later pages, and each response either appends a page or reports
 * an error back to the adapter. The adapter builds each row's cost text from the order type and
 * pay type. On every bind it installs a fresh inner adapter for the row's dolls, while the nested
 * RecyclerView keeps its layout manager and divider.
 */
package com.dorsavik.ukaka.module.order

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.OrderListBean
import com.dorsavik.ukaka.bean.other.UserDollsEntity
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.LinearDivider
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.AcLinkDollsOrderBinding
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ToastUtil
import com.dorsavik.ukaka.view.JustifyTextView
import java.text.SimpleDateFormat

class LinkDollsOrderActivity : BaseKtActivity<AcLinkDollsOrderBinding>() {

    companion object {

        /**
         * Passes the id under the key "data", which initData reads back into orderId; a null id is
         * allowed and reaches the request unchanged.
         */
        @JvmStatic
        fun start(context: Context, data: String?) {
            val intent = Intent(context, LinkDollsOrderActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null when the intent has no "data" extra; it is sent to requestAllNewOrder as it
     * stands.
     */
    private var orderId: String? = null


    private lateinit var adapter: MyOrderAdapter

    override fun initData() {
        super.initData()
        getViewBinding()?.run {
            orderId = intent?.extras?.getString("data")

            rvList.layoutManager = LinearLayoutManager(this@LinkDollsOrderActivity)
            adapter = MyOrderAdapter(this@LinkDollsOrderActivity, R.layout.item_order_link)
            rvList.adapter = adapter
            // Set before the first request and cleared in reqData's callback on every response,
            // whether it succeeded or failed.
            adapter.refresh = true
            reqData()

            // Registered after the first request has been sent; the adapter decides when to fire
            // it.
            adapter.setOnLoadMoreListener {
                reqData()
            }
        }
    }

    private fun reqData() {
        // Page number and page size come from the adapter, so the paging state lives there rather
        // than in this activity.
        val json = api.requestAllNewOrder(orderId, 0, 0, adapter.nextPage, adapter.pageSize)
        json.enqueue(object : Tcallback<BaseEntity<OrderListBean>>(){
            override fun onCallback(t: BaseEntity<OrderListBean>?, code: Int) {
                adapter.refresh = false
                // Any code of 0 or more counts as success; if data is null, onLoadSuccess gets a
                // null list and isMore false.
                if (code > -1) {
                    adapter.onLoadSuccess(t?.data?.orderlist, t?.data?.isMore == true)
                } else {
                    adapter.onLoadError()
                }
            }

        })
    }

    inner class MyOrderAdapter(context: Context, layoutId: Int) :
        RecyclerAdapter<OrderListBean.Orderlist>(context, layoutId) {

        override fun convertEmpty(holder: BaseViewHolder) {
            super.convertEmpty(holder)

            holder.run {
                setImageResource(R.id.iv_empty, R.drawable.ukk_ddzx_ct_blank)
                setText(R.id.tv_empty, "暂无关联订单")
            }
        }

        override fun convert(helper: BaseViewHolder, item: OrderListBean.Orderlist?) {
            if (item == null) {
                return
            }
            helper.run {
                val orderlist = item
                // The top spacer is shown only on the first row.
                setVisible(R.id.sp_top, layoutPosition == 0)

                // When orderType is above 0, the row shows the exchange coupons spent and skips
                // the shipping fee text.
                val isExt = orderlist.orderType > 0

                setActivated(R.id.iv_status, isExt)

                // With status 5 the id is labelled as the resent order number; any other status
                // labels it as both resent and original order number.
                if (!TextUtils.isEmpty(orderlist.reSubmitid)) {
                    setVisible(R.id.tv_resent_id, true)
                    getView<JustifyTextView>(R.id.tv_resent_id).setMText(
                        if (orderlist.status == 5) "重发订单号：" + orderlist
                            .reSubmitid else "重发订单|原订单号：" + orderlist.reSubmitid
                    )
                } else {
                    setVisible(R.id.tv_resent_id, false)
                }

                setMText(R.id.tv_order_no, "　  订单号：" + orderlist.submitId)
                // A long press copies submitId to the clipboard and returns true, so the press is
                // consumed.
                setOnLongClickListener(R.id.tv_order_no) {
                    APPUtils.copyToClipboard(this@MyOrderAdapter.mContext, orderlist.submitId)
                    ToastUtil.show("订单号复制成功")
                    true
                }

                // For a plain order the count text is followed by a fee chosen by payType: 0 free,
                // 1 U-coin price, 2 shipping coupon, 3 yuan price. For example, payType 3 appends
                // "运费：￥" plus subZeroAndDot(price). A payType outside 0..3 appends nothing.
                var costText =
                    if (isExt) String.format(
                        "消耗兑换券：%s",
                        orderlist.price
                    ) + "" else getString(R.string.order_doll_count, "" + orderlist.count) + ""

                if (!isExt) {
                    when (orderlist.payType) {
                        0 -> {
                            costText += "运费：免运费"
                        }
                        1 -> {
                            costText += String.format(
                                "运费：%sU币",
                                APPUtils.subZeroAndDot(orderlist.price)
                            )
                        }
                        2 -> {
                            costText += "运费：包邮券抵扣"
                        }
                        3 -> {
                            costText += String.format(
                                "运费：￥%s",
                                APPUtils.subZeroAndDot(orderlist.price)
                            )
                        }
                    }
                }

                setText(R.id.tv_cost_credit, costText)

                val rv = getView<RecyclerView>(R.id.rv_doll)
                // The manager and divider are added only once per recycled view; without this
                // check every rebind would stack another LinearDivider.
                if (rv.layoutManager == null) {
                    val lm = LinearLayoutManager(context)
                    rv.isNestedScrollingEnabled = false
                    rv.layoutManager = lm

                    val h = resources.getDimensionPixelSize(R.dimen.s15)
                    val ver = resources.getDimensionPixelSize(R.dimen.s16)
                    rv.addItemDecoration(LinearDivider(h, ver, 0))
                }

                // sendTime is in seconds and is multiplied by 1000L to get milliseconds; the date
                // is formatted in the device's default time zone.
                val format = SimpleDateFormat("yyyy-MM-dd")
                // A new adapter is built over orderDolls on every bind, so rows never share doll
                // data.
                rv.adapter = object : RecyclerAdapter<OrderListBean.Orderlist.OrderDolls>(context, R.layout.item_order_doll, orderlist.orderDolls) {
                    override fun convert(
                        helper: BaseViewHolder,
                        item: OrderListBean.Orderlist.OrderDolls?
                    ) {

                        if (item == null) return
                        helper.run {
                            setImageUrlQuick(R.id.iv_wawa, item.image)
                            setVisible(R.id.bn_exchange, false)
                            setText(R.id.tv_doll_name, item.name)
                            setText(R.id.tv_count, "×" + item.count)

                            val storageStatus: Int = item.storageStatus
                            // The icon shows for storageStatus 1 or 2, and only status 1 uses the
                            // duanhuo drawable. Status 2 with sendTime 0 shows the icon but hides
                            // the time line.
                            setVisible(R.id.iv_lack, storageStatus == 1 || storageStatus == 2)
                            setImageResource(
                                R.id.iv_lack,
                                if (item.storageStatus == 1) R.drawable.ukk_fh_icon_duanhuo else R.drawable.ukk_fh_icon_quehuo
                            )
                            var text = ""
                            if (storageStatus == 2 && item.sendTime > 0) {
                                setVisible(R.id.tv_time, true)
                                text =
                                    "预计发货时间：" + format.format(item.sendTime * 1000L)
                            } else if (storageStatus == 1) {
                                setVisible(R.id.tv_time, true)
                                text = "商品已断货，请选择更换方案"
                            } else {
                                setVisible(R.id.tv_time, false)
                            }
                            // Setting the empty text as well clears leftover text from a recycled
                            // row.
                            setText(R.id.tv_time, text)

                        }

                    }
                }

                // The status label comes from UserDollsEntity.getOrderStatusString.
                setText(R.id.tv_status, UserDollsEntity.getOrderStatusString(orderlist.status))

            }

        }

    }
}

/*
 * Shows a dialog listing upcoming welfare items fetched from the server, with one of two row
 * layouts chosen per item type. onViewCreated builds the adapter and only then calls requestData,
 * whose callback fills that same adapter. After a successful fetch with a non-empty list, a fixed
 * type 3 entry is appended. Tapping a row's status label opens a web page or the task screen,
 * depending on view type and status, and then closes the dialog.
 */
package com.dorsavik.ukaka.module.myinfo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.TwelfareInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogTWelfareBinding
import com.dorsavik.ukaka.module.app.AppConfig
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.main.WebViewActivity
import com.dorsavik.ukaka.module.task.TaskActivity
import com.dorsavik.ukaka.view.ShapeText

/**
 *<pre>
 * 明日福利dialog
</pre> *
 */
class TomorrowWelfareDialog : CompatDialogK<DialogTWelfareBinding>() {

    /**
     * These view-type codes only need to differ from each other; getDefItemViewType returns them
     * and onCreateItemViewHolder and convert match on them.
     */
    private val custom = 10    //定制
    private val other = 20     //其他

    /**
     * Assigned in onViewCreated before requestData runs; if the callback read it before then, a
     * lateinit access exception would be thrown.
     */
    lateinit var adapter: RecyclerAdapter<TwelfareInfo.Bean>

    private fun requestData() {
        api?.twelfare?.enqueue(object : Tcallback<BaseEntity<TwelfareInfo>?>() {
            override fun onCallback(entity: BaseEntity<TwelfareInfo>?, code: Int) {
                // A code of 0 or below leaves the adapter untouched.
                if (code > 0) {
                    // This local Boolean shadows the view-type field of the same name within the
                    // callback.
                    var other = false
                    if (entity?.data?.list?.isNullOrEmpty() == false){
                        other = true
                    }
                    // The extra entry is added only when the server list has at least one item, so
                    // 2 fetched items show as 3 rows and an empty or null list shows none.
                    if (other) {
                        val bean = TwelfareInfo.Bean()
                        bean.name = "其他福利"
                        bean.count = "保密"
                        bean.type = 3
                        entity?.data?.list?.add(bean)
                    }
                    // A null entity or null data passes null to setNewData.
                    adapter.setNewData(if (entity == null || entity.data == null) null else entity.data?.list)
                }
            }
        }.acceptNullData(true))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.run {
            adapter = object : RecyclerAdapter<TwelfareInfo.Bean>(context, R.layout.item_t_welfare_1) {

                // Types 1 and 2 map to custom; every other type, including 0 and the appended 3,
                // maps to other.
                override fun getDefItemViewType(position: Int): Int {
                    return when (getItem(position).type) {
                        1, 2 -> custom
                        else -> other
                    }
                }

                override fun onCreateItemViewHolder(
                    group: ViewGroup?,
                    viewType: Int
                ): BaseViewHolder {
                    // The layout passed to the constructor is overridden here per view type.
                    val layoutId = when (viewType) {
                        custom -> R.layout.item_t_welfare_1
                        else -> R.layout.item_t_welfare_2
                    }
                    return BaseViewHolder(mContext, layoutInflater.inflate(layoutId, group, false))
                }

                override fun convert(helper: BaseViewHolder, item: TwelfareInfo.Bean) {
                    // Reading the view type back from the holder's position keeps the binding
                    // consistent with the layout inflated for that row.
                    val viewType = getItemViewType(helper.layoutPosition)
                    helper.setText(R.id.tv_title, item.name)
                    helper.setText(R.id.tv_desc, item.count)
                    val tvStatus = helper.getView(R.id.tv_status) as ShapeText
                    when (viewType) {
                        custom -> {
                            // Status 1 gets the white "opened" style; any other status gets the
                            // dark gradient call-to-action.
                            if (item.status == 1) {
                                tvStatus.text = "已开通"
                                tvStatus.setTextColor(mContext.resources.getColor(R.color.c_353535))
                                tvStatus.setGradientColor("#FFFFFF,#FFFFFF", true)
                            } else {
                                tvStatus.text = "去开通"
                                tvStatus.setTextColor(mContext.resources.getColor(R.color.white))
                                tvStatus.setGradientColor("#515151,#1A1A1A", true)
                            }
                            val tvDesc = helper.getView(R.id.tv_desc) as ShapeText
                            helper.setText(R.id.tv_t_tip, item.target)
                            // Background, badge and description colour differ for type 1 and type
                            // 2.
                            when (item.type) {
                                1 -> {
                                    helper.setBackgroundRes(R.id.view_bg, R.drawable.ukk_fuliyugao_tc_zk)
                                    helper.setBackgroundRes(R.id.iv_title_icon, R.drawable.ukk_fuliyugao_tc_zk_bq)
                                    tvDesc.setColor(mContext.resources.getColor(R.color.c_FF2993))
                                }
                                2 -> {
                                    helper.setBackgroundRes(R.id.view_bg, R.drawable.ukk_fuliyugao_tc_yk)
                                    helper.setBackgroundRes(R.id.iv_title_icon, R.drawable.ukk_fuliyugao_tc_yk_bq)
                                    tvDesc.setColor(mContext.resources.getColor(R.color.c_FF8800))
                                }
                            }
                        }
                        else -> {
                            // Type 0 keeps the status label visible, while type 3 hides it, so the
                            // appended entry shows no tappable label.
                            when (item.type) {
                                0 -> {
                                    helper.setBackgroundRes(R.id.view_bg, R.drawable.ukk_fuliyugao_tc_rw)
                                    helper.showView(R.id.tv_status)
                                }
                                3 -> {
                                    helper.setBackgroundRes(R.id.view_bg, R.drawable.ukk_fuliyugao_tc_fl)
                                    helper.hideView(R.id.tv_status)
                                }
                            }
                        }
                    }
                    tvStatus.setOnClickListener {
                        // Custom rows with status 0 open the month card page and other rows open
                        // TaskActivity; a custom row with any other status only closes the dialog.
                        if (viewType == custom && item.status == 0) {
                            WebViewActivity.toWebView(activity, AppConfig.Month_Card_URL)
                        } else if (viewType == other) {
                            activity?.let { it1 -> TaskActivity.start(it1) }
                        }
                        dismissAllowingStateLoss()
                    }
                }
            }
            // The adapter is attached before the request so the callback has a target.
            recyclerView.adapter = adapter
            requestData()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): TomorrowWelfareDialog {
            val args = Bundle()
            val fragment = TomorrowWelfareDialog()
            fragment.arguments = args
            return fragment
        }
    }
}

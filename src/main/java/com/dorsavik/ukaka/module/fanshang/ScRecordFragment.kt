/*
 * Shows a paged list of draw records for one item (identified by dollId) under a clickable line
 * that opens a web page. initData builds a RecyclerAdapter that binds each LotteryList row and an
 * empty-state view, connects it to the RecyclerView, and calls request. request fetches the page
 * given by adapter.nextPage and adapter.pageSize and passes the returned list and more flag to
 * adapter.onLoadSuccess. The adapter's refresh flag is set before each request: true for the first
 * load and false for load-more.
 */
package com.dorsavik.ukaka.module.fanshang

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.ScRcordBean
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.FrScRecordBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.app.AppConfig
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.main.WebViewActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.view.PriceView2

class ScRecordFragment : BaseKtFragment<FrScRecordBinding>() {
    lateinit var adapter: RecyclerAdapter<ScRcordBean.LotteryList>
    /**
     * Set by newInstance and read by request as the query id; an empty value is sent as is.
     */
    var dollId = ""

    companion object {
        @JvmStatic
        fun newInstance(dollId: String) = ScRecordFragment()
            .apply {
                arguments = Bundle()
                this.dollId = dollId
            }
    }

    override fun initData() {
        super.initData()
        adapter = object : RecyclerAdapter<ScRcordBean.LotteryList>(
            context, R.layout.item_sc_record
        ) {
            override fun convertEmpty(helper: BaseViewHolder?) {
                super.convertEmpty(helper)
                // The empty state reuses the shared layout but hides its button and shows a fixed
                // image and message.
                helper!!.setImageResource(R.id.iv_empty, R.drawable.ukk_fj_yfs_pic_kong)
                helper.setText(R.id.tv_empty, "新品上架，还没有人开始抽赏哦～")
                helper.setVisible(R.id.empty_button, false)
            }

            override fun convert(helper: BaseViewHolder, item: ScRcordBean.LotteryList) {
                helper.setImageUrlQuick(R.id.iv_head, item.avatar)
                helper.setText(R.id.tv_nick, item.nick)
                helper.setText(R.id.tv_doll_name, item.dollName)

                val pv =  helper.getView<PriceView2>(R.id.tv_shang)
                // A rewardType of -3 shows a fixed right-side label with no reward name. Any other
                // value shows loRewName followed by a suffix.
                if(item.rewardType==-3){
                    pv.setLeftText("")
                    pv.setCenterText("")
                    pv.setRightText("未开赏")
                }else{
                    pv.setLeftText("")
                    pv.setCenterText(item.loRewName)
                    pv.setRightText("赏")
                }
                // fontColor is applied in both branches, so the label and reward name always share
                // one color.
                pv.setCenterTextColor(item.fontColor)
                pv.setRightTextColor(item.fontColor)
            }
        }
        viewBinding?.apply {
            val ss = SpannableString("已完结一番赏出赏记录")
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.toWebView(context, AppConfig.FS_RECORD)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#5890FF")
                }
            }, 0, ss.length, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
            // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            tvRecord.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops a colored background from appearing while the link is
            // pressed.
            tvRecord.highlightColor = App.mContext.resources.getColor(android.R.color.transparent)
            tvRecord.text = ss
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
            adapter.refresh = true

            // Load-more clears refresh before requesting so the adapter handles the result as a
            // following page.
            adapter.setOnLoadMoreListener {
                adapter.refresh = false
                request()
            }
            request()
        }

    }

    fun request() {
        App.retrofit.create(DollService::class.java)
            .reqScRecordList(dollId,adapter.nextPage, adapter.pageSize)
            .enqueue(object : Tcallback<BaseEntity<ScRcordBean>>() {
                override fun onCallback(
                    t: BaseEntity<ScRcordBean>, code: Int
                ) {
                    // When code is 0 or less, the result is not passed to the adapter.
                    if (code > 0) {
                        adapter.onLoadSuccess(t.data.list, t.data.more)
                    }
                }

            })

    }

}

/*
 * Shows the report reasons for a chat message in a two-column grid and sends the chosen reason to
 * the server. newInstance must supply the Message before the dialog is shown. onViewCreated then
 * builds the grid through setContent. The confirm button stays blocked until the adapter holds a
 * selectItem. After the request returns, the enclosing ReportDialog is dismissed whatever the
 * result.
 */
package com.dorsavik.ukaka.module.guaka

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.im.Message
import com.dorsavik.ukaka.bean.other.ReportInfo
import com.dorsavik.ukaka.constant.adapter.GridDivider
import com.dorsavik.ukaka.databinding.DialogReportNextBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import org.json.JSONObject

class ReportNextDialog : CompatDialogK<DialogReportNextBinding>() {
    /**
     * These are the reason labels. The content of the chosen one is sent as the report reason.
     */
    private val list = mutableListOf(
        ReportInfo("色情"),
        ReportInfo("辱骂"),
        ReportInfo("反政治"),
        ReportInfo("诈骗"),
        ReportInfo("广告"),
        ReportInfo("其他")
    )
    private val adapter: ReportNextAdapter by lazy { ReportNextAdapter(context) }
    /**
     * This is set only in newInstance and is not stored in the arguments Bundle, so a dialog the
     * system recreates will not have it.
     */
    private lateinit var message: Message

    companion object {
        fun newInstance(message: Message): ReportNextDialog {
            val args = Bundle()
            val fragment = ReportNextDialog()
            fragment.arguments = args
            fragment.message = message
            return fragment
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // A recreated dialog has no message to report, so it closes instead of crashing when
        // message is first read.
        if (!::message.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        setContent()
    }

    private fun setContent() {
        viewBinding?.apply {
            rvList.layoutManager = GridLayoutManager(context, 2)
            rvList.adapter = adapter
            // Horizontal and vertical grid gaps are scaled from the screen width, while the top
            // and bottom padding come from dimension resources.
            val hg = APPUtils.getWidth(context, 7.2f)
            val dx = APPUtils.getWidth(context, 3.5f)
            val dxTop = App.mContext.resources.getDimensionPixelSize(R.dimen.s21)
            val dxBottom = App.mContext.resources.getDimensionPixelSize(R.dimen.s10)
            rvList.addItemDecoration(GridDivider(hg, dx, dxTop, dxBottom, null))
            adapter.setNewData(list)
            negative.setOnClickListener { dismissAllowingStateLoss() }
            positive.setOnClickListener {
                // A toast is shown and nothing is sent until a reason is picked.
                if (adapter.selectItem == null) {
                    showToast(1, "请选择举报类型")
                    return@setOnClickListener
                }
                val service = App.retrofit.create(DollService::class.java)
                // The sender's user id, the room, the chosen reason text, the message body and its
                // id identify the reported message.
                service.reportComment(
                    APPUtils.getUserIdFrom(message.from),
                    message.roomid,
                    adapter.selectItem?.content,
                    message.body,
                    message.message_id
                ).enqueue(object : Tcallback<BaseEntity<JSONObject?>?>() {

                    override fun onCallback(t: BaseEntity<JSONObject?>?, code: Int) {
                        // A positive code means success, and only then is the thank-you toast
                        // shown.
                        if (code > 0) {
                            showToast(1, "已举报，感谢你的反馈")
                        }
                        (parentFragment as? ReportDialog)?.dismissAllowingStateLoss()
                    }

                }.acceptNullData(true))
            }
        }
    }
}

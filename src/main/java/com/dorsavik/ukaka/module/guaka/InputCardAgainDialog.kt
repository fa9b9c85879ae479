/*
 * Asks for a number string and sends it to the server for one machine. newInstance keeps machineId
 * and flow on the instance. isBaojia must be set before the view is created, because onViewCreated
 * reads it once to choose the title. The send button validates the input, posts it with
 * reqSendNumber and closes the dialog on success.
 */
package com.dorsavik.ukaka.module.guaka

import android.os.Bundle
import android.text.Html
import android.view.View
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.DialogInputCardAgainBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.AppUtilsForKt
import org.json.JSONObject

class InputCardAgainDialog : CompatDialogK<DialogInputCardAgainBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(machineId: String, flow: String?): InputCardAgainDialog {
            val args = Bundle()
            val fragment = InputCardAgainDialog()
            fragment.arguments = args
            fragment.machineId = machineId
            fragment.flow = flow
            return fragment
        }
    }

    private var machineId: String? = null
    private var flow: String? = null
    var isBaojia: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when called before the dialog window is built, hence
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog_NotDim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            if (isBaojia) {
                tvTitle.text = Html.fromHtml(getString(R.string.sure_tip5))
            } else {
                tvTitle.text = Html.fromHtml(getString(R.string.sure_tip4))
            }
            stKj.setOnClickListener {
                val selectNumber = etNumber.text.toString()
                // Empty input, or input rejected by formatNumber, stops here with a toast and
                // sends nothing.
                if (selectNumber.isEmpty()) {
                    1.showToast("请输入未选的编号")
                    return@setOnClickListener
                }
                if (!AppUtilsForKt.formatNumber(selectNumber)) {
                    1.showToast("请输入正确的编号格式，例如：1+8")
                    return@setOnClickListener
                }
                // Disabling the button blocks repeat sends while a request is in flight; the
                // callback re-enables it whatever the result.
                stKj.isEnabled = false
                val service = App.retrofit.create(DollService::class.java)
                service.reqSendNumber(machineId, selectNumber, flow).enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                    override fun onCallback(t: BaseEntity<JSONObject>, state: Int) {
                        stKj.isEnabled = true
                        if (state > 0) {
                            APPUtils.hideInputMethod(activity)
                            1.showToast("已发送，等小哥选赏")
                            dismissAllowingStateLoss()
                        } else if (t.code == 1460) {
                            dismissAllowingStateLoss()
                        }
                    }
                }.acceptNullData(true))
            }
        }
    }
}

/*
 * Shows a first-entry prompt for a live room with its name, icon, price and compliance text, and
 * the user must tick the agreement before starting. Start writes false to an MMKV key for this
 * user and catch type, reports OK through onclickListener, and closes. The protocol name inside
 * the formatted prompt becomes a link that opens the protocol URL in WebViewActivity.
 */
package com.dorsavik.ukaka.module.main

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.talrera.compose.util.ToastUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.databinding.DialogLiveRoomPromptBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.util.ImageUtil
import com.tencent.mmkv.MMKV

class LiveRoomPromptDialog : CompatDialogK<DialogLiveRoomPromptBinding>() {

    /**
     * Not kept in arguments, so after recreation it is null and onViewCreated returns early with
     * the layout left unfilled.
     */
    var info: EnterRoomInfo.RoomInfo? = null

    companion object {
        @JvmStatic
        fun newInstance(info: EnterRoomInfo.RoomInfo) =
            LiveRoomPromptDialog().apply {
                arguments = Bundle()
                this.info = info
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return
        val info = info ?: return

        with(binding) {
            tvName.text = info.name
            ImageUtil.loadInto(context, info.icon, ivImage)
            tvPrice.text = info.price.toString() + "u币"
            tvStart.setOnClickListener {
                // The selected state of ivCheck stands for agreement, and the click listener below
                // toggles it.
                if (!ivCheck.isSelected) {
                    ToastUtil.show("请先阅读并同意协议哦～")
                    return@setOnClickListener
                }
                // The key joins the user id and catchType, so user 42 with catchType 3 writes to
                // "42_first_liveRoom_3".
                MMKV.defaultMMKV().encode(
                    App.myAccount.data.userId.toString() + "_first_liveRoom_" + info.catchType,
                    false
                )
                onclickListener?.onClick("", CompatDialogK.ChooseCode.OK)
                dismissAllowingStateLoss()
            }
            ivCheck.setOnClickListener {
                ivCheck.isSelected = !ivCheck.isSelected
            }
            val promptString = getString(R.string.dialog_live_room_prompt, info.complianceInfo.protocolName)
            val spanString = SpannableString(promptString)
            val end = info.complianceInfo.protocolName
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.toWebView(this@LiveRoomPromptDialog.context, info.complianceInfo.protocolUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(App.mContext, R.color.c_1350FF)
                    ds.isUnderlineText = false
                }

            }
            // Finds the protocol name in the formatted text, so the span covers exactly those
            // characters.
            val i = promptString.indexOf(end)
            spanString.setSpan(clickSpan, i, i + end.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the ClickableSpan would never get taps.
            tvLink.movementMethod = LinkMovementMethod.getInstance()
            tvLink.text = spanString

            tvTips.text = info.complianceInfo.firstPopTxt
            // Lets long tip text scroll inside its fixed-size TextView.
            tvTips.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }
}

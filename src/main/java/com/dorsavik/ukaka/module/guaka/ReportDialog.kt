/*
 * Shows a dialog about one chat message that works in two modes chosen by hasPermission. Without
 * it the dialog highlights the sender in a quoted message and its positive button opens
 * ReportNextDialog; with it the dialog asks whether to mute the sender, loads the sender's current
 * mute state through reqMuteStatus and then toggles it through handleMuteUser. The muted flag from
 * the status request decides both the button look and whether handleMuteUser mutes or lifts the
 * mute, and MutedTime from the duration choice goes with that request.
 */
package com.dorsavik.ukaka.module.guaka

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.im.Message
import com.dorsavik.ukaka.bean.other.OtherInfo
import com.dorsavik.ukaka.databinding.DialogReportBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.net.DollService
import org.json.JSONObject

/**
 * 举报dialog
 */

class ReportDialog : CompatDialogK<DialogReportBinding>() {

    /**
     * Mute length in seconds: 21600 is 6 hours, and the other choice, 630720000, is 20 years of
     * 365 days.
     */
    private var MutedTime: Long = 21600L //禁言时间(秒)
    private var hasPermission: Boolean = false //是否有权限
    private lateinit var message: Message
    private var muted: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(hasPermission: Boolean, message: Message) =
            ReportDialog().apply {
                arguments = Bundle()
                this.hasPermission = hasPermission
                this.message = message
            }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // message is only set by newInstance; without it the dialog closes before any view reads
        // it.
        if (!::message.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        getViewBinding()?.apply {

            val text: String
            var firstStr = ""
            val secondStr: Int
            if (!hasPermission) {
                positive.setText("举报")
                text = "【消息】" + message.nick + "：" + message.body
                // Span end covering the tag, the nick and the colon; with nick "Amy" it is 4 + 3 +
                // 1 = 8, so the span runs 0..8.
                secondStr = "【消息】".length + message.nick.length + 1
                showView(positive, negative)

            } else {
                firstStr = "是否确定禁言"
                text = firstStr + message.nick + "?"
                // Here the span starts after the 6-character prompt and covers only the nick, e.g.
                // 6..9 for "Amy".
                secondStr = firstStr.length + message.nick.length
                reqMuteStatus()
                tvSix.setOnClickListener {
                    tvSix.isSelected = true
                    tvPermanent.isSelected = false
                    MutedTime = 21600L
                }

                tvPermanent.setOnClickListener {
                    tvSix.isSelected = false
                    tvPermanent.isSelected = true
                    MutedTime = 630720000L
                }
                // Selects tvSix by default so MutedTime starts at 21600.
                tvSix.performClick()
            }
            val color = 0xFF65CCFF.toInt()
            val colorSpan = ForegroundColorSpan(color)
            val spannableStringBuilder = SpannableString(text)
            spannableStringBuilder.setSpan(
                colorSpan,
                firstStr.length,
                secondStr,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            tvContent.text = spannableStringBuilder
            negative.setOnClickListener {
                dismissAllowingStateLoss()
            }
            positive.setOnClickListener {
                if (hasPermission) handleMuteUser()
                else ReportNextDialog.newInstance(message).showAllowingLoss(childFragmentManager, null)
            }
        }
    }

    private fun reqMuteStatus() {
        // The sender id is message.from with every "@mk" removed, the same form handleMuteUser
        // sends.
        App.retrofit.create(DollService::class.java).reqPeopleMute(
            message.from.replace(
                "@mk",
                ""
            )
        )
            .enqueue(object : Tcallback<BaseEntity<OtherInfo>>() {
                override fun onCallback(result: BaseEntity<OtherInfo>, code: Int) {
                    if (code > 0) {
                        // Any muted value above 0 counts as muted; in this mode the buttons are
                        // made visible only after this state is known.
                        muted = result.data.muted > 0
                        getViewBinding()?.let { handleButtonStatus(it) }
                    }
                }
            })
    }

    private fun handleMuteUser() {
        // Toggles the current state: 1 mutes an unmuted user, 0 lifts an existing mute.
        val muteType = if (!muted) 1 else 0
        App.retrofit.create(DollService::class.java)
            .reqMuteUser(
                Account.curUid(),
                message.from.replace("@mk", ""),
                muteType,
                message.roomid,
                MutedTime
            )
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                    if (code > 0) {
                        showToast(1, if (muteType == 0) "成功解禁" else "成功禁言")
                        dismissAllowingStateLoss()
                    }
                }

            }.acceptNullData(true))
    }

    private fun handleButtonStatus(binding: DialogReportBinding) {
        // A muted user gets a green 解禁 button and llSilence is hidden; otherwise the button is red
        // with 确定禁言 and llSilence is shown.
        binding.positive.setColor(if (muted) 0xFF54CC49.toInt() else 0xFFFF4646.toInt())
        binding.positive.text = if (muted) "解禁" else "确定禁言"
        if (muted) hideView(binding.llSilence) else showView(binding.llSilence)
        showView(binding.positive, binding.negative)
    }

}

/*
 * Loads a room's record page into an embedded X5 WebView and opens a second record page in
 * WebViewActivity when the underlined label is tapped. newInstance puts the room in both the field
 * and the arguments; initData takes it back from the arguments, then sets up the WebView, builds
 * the page address and loads it. Every link that page navigates to is handed to APPUtils.jumpUrl
 * instead of loading in place. A catchType of 14 sends a flag of 1 to both pages, and any other
 * value sends 0.
 */
package com.dorsavik.ukaka.module.fanshang

import android.graphics.Paint
import android.os.Bundle
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.databinding.FrScRecordV2Binding
import com.dorsavik.ukaka.module.app.AppConfig
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.main.WebViewActivity
import com.dorsavik.ukaka.util.APPUtils
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class ScRecordV2Fragment : BaseKtFragment<FrScRecordV2Binding>() {

    /**
     * Set through newInstance, which also stores it in the arguments; initData reads it back from
     * there, so a fragment the system recreates has it too.
     */
    private lateinit var room: EnterRoomInfo.RoomInfo

    companion object {
        fun newInstance(room: EnterRoomInfo.RoomInfo): ScRecordV2Fragment {
            val fragment = ScRecordV2Fragment()
            fragment.arguments = Bundle().apply { putSerializable("room", room) }
            fragment.room = room
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        (arguments?.getSerializable("room") as? EnterRoomInfo.RoomInfo)?.let { room = it }

        // With no binding, nothing is set up and no page is loaded.
        viewBinding?.apply {
            tvRecord.paintFlags = tvRecord.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            webView.settings.javaScriptEnabled = true
            webView.settings.setSupportZoom(false)
            webView.settings.builtInZoomControls = false
            webView.settings.setDisplayZoomControls(false)
            // 2 = mixed content compatibility mode
            webView.settings.setMixedContentMode(2)
            webView.settings.domStorageEnabled = true
            webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webView.settings.useWideViewPort = true
            webView.settings.loadWithOverviewMode = false
            webView.settings.pluginState = WebSettings.PluginState.ON
            webView.settings.allowFileAccess = true
            // Returning true stops the WebView from following the link itself, so it stays on the
            // first page and the link is opened elsewhere.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    url: String
                ): Boolean {
                    APPUtils.jumpUrl(context, url)
                    return true
                }
            }

            // The FS_RECORD_V2 placeholders are filled in order with 1, rename, dollId, the flag
            // and the session id; for example, catchType 14 gives a flag of 1. If the format has
            // more placeholders than these five arguments, String.format throws.
            webView.loadUrl(
                String.format(
                    AppConfig.FS_RECORD_V2,
                    1,
                    room.rename,
                    room.dollId,
                    if (room.catchType== 14){1}else{0},
                    Account.curSid()
                )
            )

            tvRecord.setOnClickListener {
                // The same 0/1 flag goes to FS_RECORD, which opens in its own activity instead of
                // this WebView.
                WebViewActivity.toWebView(context, String.format(AppConfig.FS_RECORD,if (room.catchType==14){1}else{0}))
            }
        }
    }
}

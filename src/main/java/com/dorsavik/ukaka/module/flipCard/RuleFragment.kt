/*
 * Shows a rules page for the given type in a com.tencent.smtt WebView, loading a URL built from
 * AppConfig.PHP_API_URL. Links followed from inside the page go to APPUtils.jumpUrl instead of
 * loading in the view.
 */
package com.dorsavik.ukaka.module.flipCard

import android.os.Bundle
import android.view.View
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.databinding.FrRuleKnowBinding
import com.dorsavik.ukaka.module.app.AppConfig
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.util.APPUtils
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class RuleFragment : BaseKtFragment<FrRuleKnowBinding>() {

    /**
     * Also kept in the arguments bundle, so a recreated fragment restores it.
     */
    private var type = 0

    companion object {
        @JvmStatic
        fun newInstance(type: Int = 0): RuleFragment {
            val args = Bundle()
            args.putInt("type", type)

            val fragment = RuleFragment()
            fragment.arguments = args
            fragment.type = type
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads type back from the arguments, falling back to the field's value when the key or
        // the bundle is missing.
        type = arguments?.getInt("type", type) ?: type

        viewBinding?.let {
            // Settings are applied before loadUrl so the first page load already uses them.
            it.webView.settings.javaScriptEnabled = true
            it.webView.settings.setSupportZoom(false)
            it.webView.settings.builtInZoomControls = false
            it.webView.settings.displayZoomControls = false
            it.webView.settings.mixedContentMode = 2
            it.webView.settings.domStorageEnabled = true
            it.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            it.webView.settings.useWideViewPort = true
            it.webView.settings.loadWithOverviewMode = false
            it.webView.settings.pluginState = WebSettings.PluginState.ON
            it.webView.settings.allowFileAccess = true

            // Returning true stops the WebView from navigating by itself, so each followed link is
            // opened only through APPUtils.jumpUrl.
            it.webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    url: String
                ): Boolean {
                    APPUtils.jumpUrl(context, url)
                    return true
                }
            }

            // With type 0 this is PHP_API_URL followed by client/play/actProtocol?type=0, so
            // PHP_API_URL must end with a slash.
            val url = "${AppConfig.PHP_API_URL}client/play/actProtocol?type=$type"
            LogUtil.dx("RuleFragment url-> $url")
            it.webView.loadUrl(url)

        }
    }
}

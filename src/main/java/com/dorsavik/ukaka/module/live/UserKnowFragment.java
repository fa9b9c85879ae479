/*
 * Loads AppConfig's page into the layout's WebView when data is initialised; newInstance passes an
 * empty bundle, so the fragment takes no input of its own.
 */
package com.dorsavik.ukaka.module.live;

import android.os.Bundle;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.base.CompatFragment;
import com.tencent.smtt.sdk.WebView;

/**
 * 用户须知: the third page of the room details, the play rules H5 page (QUESTION_URL) in a WebView.
 */
public class UserKnowFragment extends CompatFragment {

    public static UserKnowFragment newInstance() {
        Bundle bundle = new Bundle();
        UserKnowFragment f = new UserKnowFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_rule_know;
    }

    @Override
    public void initData() {
        super.initData();
        // JavaScript and DOM storage are switched on before loading, so the page's scripts and
        // storage work from the first load.
        WebView webView = findView(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(AppConfig.QUESTION_URL);
    }
}

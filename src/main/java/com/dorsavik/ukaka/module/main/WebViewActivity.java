package com.dorsavik.ukaka.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.base.BaseActivity;

/**
 * 网页: a web page in WebViewFragment (its toolbar, X5 WebView and JS bridge). toWebView opens a
 * link; openH5pay loads an H5 pay page handed over as html. Back goes back in the page's history
 * first, then closes the screen.
 */
public class WebViewActivity extends BaseActivity {

    private FrameLayout root;
    private WebViewFragment fragment;

    public static void toWebView(Context context, String url) {
        toWebView(context, url, 0);
    }

    /**
     * tag 1 closes the page once the user comes back to it (a pay page that hands over to the
     * pay app).
     */
    public static void toWebView(Context context, String url, int tag) {
        start(context, url, tag, false);
    }

    /**
     * data is the html of the pay page, loaded as it is.
     */
    public static void openH5pay(FragmentActivity activity, String data) {
        start(activity, data, 0, true);
    }

    private static void start(Context context, String url, int tag, boolean h5pay) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("tag", tag);
        intent.putExtra("h5pay", h5pay);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (h5pay) {
            // BaseActivity's ALIPT_PAY: the caller hears of the page's return, however it is left.
            ((Activity) context).startActivityForResult(intent, 9988);
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public View getRoot() {
        if (root == null) {
            root = new FrameLayout(this);
            root.setId(R.id.fr_content);
            root.setFitsSystemWindows(true);
        }
        return root;
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public void initData() {
        fragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fr_content);
        if (fragment == null) {
            Intent intent = getIntent();
            fragment = WebViewFragment.newInstance(intent.getStringExtra("url"),
                    intent.getIntExtra("tag", 0), intent.getBooleanExtra("h5pay", false));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fr_content, fragment)
                    .commitNow();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment's view exists from here on; its toolbar's navigation icon means "back".
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment != null && fragment.getView() != null) {
            fragment.back();
        } else {
            super.onBackPressed();
        }
    }
}

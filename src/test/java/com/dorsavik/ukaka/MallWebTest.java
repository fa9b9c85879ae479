package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.module.main.WebViewFragment;
import com.dorsavik.ukaka.module.myinfo.DollsRecordActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import standin.ServerState;

/**
 * Home tab 1 loads the mall page with the signed headers; the page's calls of the JS
 * bridge "client" (Robolectric runs no JS, so they are made here as the page would) and its
 * app:// links reach the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class MallWebTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void theMallLoadsAndItsBridgeWorks() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000035");
        Activity home = host.current();
        // openTab(1) needs the tabs to be built, which happens only after home loads.
        host.runUntil(() -> ((android.widget.TabHost) home.findViewById(R.id.tabhost)).getTabWidget().getTabCount() > 3, 10000);
        host.openTab(1);
        // A one-element array lets the lambda keep the WebView it found for use after the wait.
        WebView[] web = new WebView[1];
        assertTrue(host.runUntil(() -> (web[0] = webView(home)) != null && shadow(web[0]).getLastLoadedUrl() != null, 10000));
        ShadowWebView page = shadow(web[0]);
        // The mall is loaded from the server's "live" path, with hidehead=1 in the query.
        assertEquals(AppHost.server.url() + "live?name=mall&hidehead=1", page.getLastLoadedUrl());
        assertEquals(user.userId, page.getLastAdditionalHttpHeaders().get("username"));
        assertEquals(user.sessionId, page.getLastAdditionalHttpHeaders().get("sessionId"));

        // Whatever object the app registered under "client" is returned here, and calling its
        // methods stands for the page's JS calls.
        WebViewFragment.AndroidJavaScript client = (WebViewFragment.AndroidJavaScript) page.getJavascriptInterface("client");
        assertNotNull(client);
        // The expected sign is the MD5 of the params with "&key=" and the key appended, in 32
        // lowercase hex digits; %032x restores leading zeros that BigInteger drops.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest("a=1&b=2&key=YOUR_SIGN_KEY".getBytes(StandardCharsets.UTF_8))));
        assertEquals(md5, client.getSign("a=1&b=2"));

        client.goToWebView(AppHost.server.url() + "view?name=rule");
        assertTrue(host.runUntil(() -> host.current() instanceof WebViewActivity, 5000));
        assertEquals(AppHost.server.url() + "view?name=rule", host.current().getIntent().getStringExtra("url"));
        // Finishing the activity and waiting for home puts the next check back on the mall page.
        host.current().finish();
        host.runUntil(() -> host.current() == home, 3000);

        assertTrue(web[0].getWebViewClient().shouldOverrideUrlLoading(web[0], "app://gameRecordList"));
        assertTrue(host.runUntil(() -> host.current() instanceof DollsRecordActivity, 5000));
    }

    // Returns null until a WebViewFragment's view exists, so the caller's wait retries it.
    private static WebView webView(Activity home) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof WebViewFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.webView);
            }
        }
        return null;
    }

    // getView's result is cast to the platform WebView, the type whose ShadowWebView records
    // loads, headers and JS interfaces.
    private static ShadowWebView shadow(WebView web) {
        return shadowOf((android.webkit.WebView) web.getView());
    }
}

package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TabHost;

import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.module.main.WebViewFragment;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.EventBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ServerState;

/**
 * The JS bridge "client" on a web page of the app (called here as the page's script would):
 * enterUrl hands the page the user's info, a pay app's cancel is passed on to the page under that
 * pay app's name, shareCopywriting copies the text, goToWebView opens a
 * page of another site (which gets neither), goToMall opens the mall tab and pageBack leaves a page
 * without history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class WebBridgeTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void theBridgeDoesWhatItsJavaSideSays() {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000036");
        WebViewFragment page = InviteTest.openInvitePage(host);
        WebViewActivity web = (WebViewActivity) page.requireActivity();
        WebViewFragment.AndroidJavaScript client = page.new AndroidJavaScript();
        WebView view = web.findViewById(R.id.webView);

        client.enterUrl();
        assertTrue(host.runUntil(() -> String.valueOf(shadowOf((android.webkit.WebView) view.getView()).getLastLoadedUrl())
                .startsWith("javascript:app.getUserInfo("), 5000));
        String info = shadowOf((android.webkit.WebView) view.getView()).getLastLoadedUrl();
        assertTrue(info, info.contains("\"userId\":\"" + user.userId + "\"") && info.contains("\"sessionId\":\"" + user.sessionId + "\""));

        // A pay app's cancel reaches the page under that pay app's name.
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ALIPAY_CANCEL));
        assertEquals("app.pay_callback('0','alipay','支付取消')", shadowOf((android.webkit.WebView) view.getView()).getLastEvaluatedJavascript());

        client.shareCopywriting("一起来抓娃娃");
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("一起来抓娃娃", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        assertEquals("文字已复制到剪切板", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // A page of another site, opened from this one, gets neither the session nor a signature.
        client.goToWebView("https://other.example/page");
        assertTrue(host.runUntil(() -> host.current() != web && host.current() instanceof WebViewActivity
                && ((WebViewActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.fr_content) != null, 5000));
        WebViewFragment other = (WebViewFragment) ((WebViewActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.fr_content);
        android.webkit.WebView otherView = (android.webkit.WebView) ((WebView) host.current().findViewById(R.id.webView)).getView();
        assertEquals("https://other.example/page", shadowOf(otherView).getLastLoadedUrl());
        assertFalse(shadowOf(otherView).getLastAdditionalHttpHeaders().containsKey("sessionId"));
        WebViewFragment.AndroidJavaScript otherClient = other.new AndroidJavaScript();
        otherClient.enterUrl();
        host.runUntil(() -> false, 500);
        assertEquals("https://other.example/page", shadowOf(otherView).getLastLoadedUrl());
        assertNull(otherClient.getSign("uid=1"));

        client.pageBack();
        assertTrue(host.runUntil(web::isFinishing, 5000));

        client.goToMall();
        assertTrue(host.runUntil(() -> host.current() instanceof HomeActivityV2
                && ((TabHost) host.current().findViewById(R.id.tabhost)).getCurrentTab() == 1, 5000));
    }
}

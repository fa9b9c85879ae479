/*
 * Calls the invite page's JS share with a sharelist naming weixin and sina, picks Weibo in the
 * ShareDialog, and answers Weibo's started activity with a success result. The page must then
 * receive share_callback with 1 and sina, and a 分享成功 toast must appear. The Weibo package is
 * registered and the media and storage permissions are granted before the share starts.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dorsavik.ukaka.module.invite.ShareDialog;
import com.dorsavik.ukaka.module.main.WebViewFragment;
import com.talrera.common.share.sinaweibo.SinaWeiboRespond;
import com.tencent.smtt.sdk.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing on Weibo: the invite page's JS share -> ShareDialog -> Weibo -> the Weibo app reports the
 * post made, and the page hears it through its share callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class WeiboShareTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aWeiboShareIsReportedToThePage() {
        AppHost host = new AppHost();
        host.launchSignedIn("13800000036");
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weibo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE");
        WebViewFragment page = InviteTest.openInvitePage(host);

        // The JSON's sharelist includes sina, and llSinaWeibo must then be visible in the dialog;
        // picurl is left empty.
        page.new AndroidJavaScript().share("{\"title\":\"来抓娃娃\",\"content\":\"一起来玩\",\"linkurl\":\"" + AppHost.server.url()
                + "view?name=invite.html\",\"picurl\":\"\",\"sharelist\":[\"weixin\",\"sina\"]}");
        assertTrue(host.runUntil(() -> host.childDialog(ShareDialog.class) != null, 5000));
        assertEquals(View.VISIBLE, host.childDialog(ShareDialog.class).llSinaWeibo.getVisibility());
        host.click(host.childDialog(ShareDialog.class), R.id.ll_sina_weibo);
        // Waits until SinaWeiboRespond is current and has started an activity for result, which is
        // the request to Weibo.
        assertTrue(host.runUntil(() -> host.current() instanceof SinaWeiboRespond
                && shadowOf(host.current()).peekNextStartedActivityForResult() != null, 10000));
        // The Weibo app reports the post made.
        Activity weiboShare = host.current();
        // getNextStartedActivityForResult takes the request off the queue; its intent must target
        // the Weibo package.
        ShadowActivity.IntentForResult toWeibo = shadowOf(weiboShare).getNextStartedActivityForResult();
        assertEquals("com.sina.weibo", toWeibo.intent.getPackage());
        // Delivers RESULT_OK with errcode 0 to SinaWeiboRespond as Weibo's answer to that request.
        shadowOf(weiboShare).receiveResult(toWeibo.intent, Activity.RESULT_OK, new Intent().putExtra("errcode", 0));
        assertTrue(host.runUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        WebView view = host.current().findViewById(R.id.webView);
        // The callback reaches the page as a javascript: URL with 1, sina and an empty third
        // argument.
        assertEquals("javascript:app.share_callback('1','sina','')",
                shadowOf((android.webkit.WebView) view.getView()).getLastLoadedUrl());
    }
}

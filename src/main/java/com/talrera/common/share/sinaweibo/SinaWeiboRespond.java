/*
 * Runs a Weibo share inside its own activity: onCreate takes the share registered under
 * "sinaweibo" from the ShareManager singleton, initializes it with this activity and sends the
 * stored Weibo params. The result arrives in onActivityResult and goes to
 * shareManager.handleIntent with this activity as callback. Each callback posts a sinaweibo
 * ShareRespond to EventBus and finishes, with code 1 for complete, 2 for cancel and 3 for error.
 */
package com.talrera.common.share.sinaweibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.talrera.common.share.core.Share;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareRespond;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

import de.greenrobot.event.EventBus;

public class SinaWeiboRespond extends Activity implements WbShareCallback {

    private ShareManager shareManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, or one without extras, counts as a cancel and posts code 2.
        if (data != null && data.getExtras() != null)
            shareManager.handleIntent(data, this);
        else
            onCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareManager = ShareManager.getInstance();
        // If no share is registered under "sinaweibo", this is null and the next line throws.
        Share share = shareManager.getShares().get("sinaweibo");
        share.initParams(this, shareManager.getConfig("sinaweibo"));
        share.sendRequest(this, shareManager.getWeiboParams());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false reports every touch as unhandled by this activity.
        return false;
    }

    @Override
    public void onCancel() {
        ShareRespond shareRespond = new ShareRespond();
        shareRespond.sharePlatform = ShareManager.SharePlatform.sinaweibo;
        shareRespond.code = 2;
        EventBus.getDefault().post(shareRespond);
        finish();
    }

    @Override
    public void onComplete() {
        ShareRespond shareRespond = new ShareRespond();
        shareRespond.sharePlatform = ShareManager.SharePlatform.sinaweibo;
        shareRespond.code = 1;
        EventBus.getDefault().post(shareRespond);
        finish();
    }

    @Override
    public void onError(UiError uiError) {
        ShareRespond shareRespond = new ShareRespond();
        shareRespond.sharePlatform = ShareManager.SharePlatform.sinaweibo;
        shareRespond.code = 3;
        EventBus.getDefault().post(shareRespond);
        finish();
    }

}

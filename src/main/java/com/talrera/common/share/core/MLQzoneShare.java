/*
 * Shares a fixed link card with one image to Qzone through the Tencent SDK. sendRequest checks the
 * network, stores the params and sets their image URL to TalreraHttp.sharePicture. downloadImage
 * saves that image to external storage; on success, sendQzoneShare fills in a fixed title, summary
 * and target URL and calls shareToQzone with the local path. Results come back through the
 * IUiListener methods, which post a qzone ShareRespond on the EventBus. initParams must have run
 * so that tencent is set.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talrera.common.MD5;
import com.talrera.common.NetUtil;
import com.talrera.common.R;
import com.talrera.lib.http.CommonDownloadListener;
import com.talrera.lib.http.TalreraHttp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MLQzoneShare extends Share implements IUiListener {

    /**
     * Nothing in this class changes it from 1, so the targetUrl key is always added below.
     */
    private int reqType = 1;
    private ShareParams shareParams;
    private Tencent tencent;

    private void downloadImage(final Context context, final ShareParams shareParams) {
        // Unlike the QQ path, the file name is the MD5 hex of the URL alone and the two download
        // flags are reversed. The file is also used as downloaded, with no re-encoding.
        TalreraHttp.createHttp().download(shareParams.getImageUrl(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sharebox/Images", "" + MD5.hexdigest(shareParams.getImageUrl()), true, false, new CommonDownloadListener() {
            @Override
            public void onFinish(String path) {
                MLQzoneShare.this.shareParams.setImagePath(path);
                MLQzoneShare.this.shareParams.setImageUrl(null);
                sendQzoneShare((Activity) context);
            }

            // On a download error no share is sent; an error ShareRespond (code 3) is posted.
            @Override
            public void onDownloadError(Exception e) {
                respondError(ShareManager.SharePlatform.qzone, String.valueOf(e));

            }
        });
    }

    private void sendQzoneShare(final Activity context) {
        // Whatever title, text and site URL the caller set are replaced with fixed values before
        // the bundle is built.
        this.shareParams.setTitle("95后集合啦");
        this.shareParams.setText("这是一款95后社交APP，我们同学好多都在这，交朋友就上友聚。");
        this.shareParams.setSiteUrl(TalreraHttp.sharePicture);

        Bundle bundle = new Bundle();
        if (shareParams != null) {
            bundle.putInt("req_type", reqType);
            bundle.putString("title", shareParams.getTitle());
            bundle.putString("summary", shareParams.getText());
            if (reqType != 6)
                bundle.putString("targetUrl", shareParams.getSiteUrl());
            // onFinish has just cleared the URL, so on that path the list holds only the local
            // file, e.g. [path].
            ArrayList<String> imageUrl = new ArrayList<String>();
            if (!TextUtils.isEmpty(shareParams.getImageUrl())) {
                imageUrl.add(shareParams.getImageUrl());
            }
            if (!TextUtils.isEmpty(shareParams.getImagePath())) {
                imageUrl.add(shareParams.getImagePath());
            }
            bundle.putStringArrayList("imageUrl", imageUrl);
        }
        // Unlike the QQ classes, this call is made directly from the download callback, with no
        // runOnUiThread.
        tencent.shareToQzone(context, bundle, this);
    }

    @Override
    public void handleRespond(Intent intent, Object data) {
        Log.e("test", "qzone 分享");
        EventBus.getDefault().post(data);
    }

    @Override
    public void initParams(Context context, ShareCofig shareCofig) {
        // A new Tencent instance is created on every call, replacing any earlier one.
        tencent = Tencent.createInstance(shareCofig.getAppid(), context);
    }

    @Override
    public void onCancel() {
        ShareRespond shareRespond = new ShareRespond();
        shareRespond.sharePlatform = ShareManager.SharePlatform.qzone;
        shareRespond.code = 2;
        handleRespond(null, shareRespond);
    }

    @Override
    public void onComplete(Object o) {

        ShareRespond shareRespond = new ShareRespond();
        shareRespond.sharePlatform = ShareManager.SharePlatform.qzone;
        shareRespond.code = 1;
        shareRespond.msg = o.toString();
        handleRespond(null, shareRespond);
    }

    @Override
    public void onError(UiError uiError) {
        respondError(ShareManager.SharePlatform.qzone, uiError.toString());
    }

    @Override
    public void sendRequest(Activity context, ShareParams shareParams) {
        if (!NetUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            return;
        }
        this.shareParams = shareParams;
        shareParams.setImageUrl(TalreraHttp.sharePicture);
        downloadImage(context, this.shareParams);
    }
}

/*
 * Publishes one image to Qzone through the Tencent SDK when the params carry no site URL, title or
 * text; otherwise it sends a QQ link share with those fields. For an image, prepareImage uses an
 * existing local path directly, or downloads the image URL into the app's external cache,
 * re-encodes it with WechatShare.bmpToByteArrayFormPic and writes it back. publishImage then calls
 * publishToQzone on the UI thread. SDK results reach the IUiListener methods, which post a
 * ShareRespond tagged qq on the EventBus. initParams must run first so that tencent is set.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class QQShare extends Share implements IUiListener {

    private Tencent tencent;
    private int reqType = 1;
    private ShareParams shareParams;

    private void prepareImage(final Activity context, final ShareParams shareParams) {
        // A local path already in the params skips the download and re-encode and is published as
        // is.
        if (!TextUtils.isEmpty(shareParams.getImagePath())) {
            publishImage(context, shareParams.getImagePath());
            return;
        }
        // The file name is the MD5 hex of the URL plus a fixed suffix, so a repeated URL reuses
        // the same name.
        TalreraHttp.createHttp().download(shareParams.getImageUrl(), context.getExternalCacheDir().getAbsolutePath() + "/Sharebox/Images", "" + MD5.hexdigest(shareParams.getImageUrl()+"fasfdsaf"), false, true, new CommonDownloadListener() {
            @Override
            public void onFinish(String path) {
                // The downloaded file is rewritten in place with the bytes from
                // WechatShare.bmpToByteArrayFormPic. If the write fails, an error ShareRespond is
                // posted instead.
                byte[] bitmapBytes = WechatShare.bmpToByteArrayFormPic(BitmapFactory.decodeFile(path), true);
                File file = new File(path);
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(file);
                    outputStream.write(bitmapBytes);
                } catch (Exception e) {
                    e.printStackTrace();
                    respondError(ShareManager.SharePlatform.qq, e.toString());
                    return;
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached only after the rewrite succeeds; a failed write returns above after
                // reporting the error.
                publishImage(context, path);
            }

            @Override
            public void onDownloadError(Exception e) {
                respondError(ShareManager.SharePlatform.qq, String.valueOf(e));

            }
        });

    }

    /**
     * Records the path in shareParams and clears the URL, then publishes a one-item image list
     * with req_type 3. Results come back to this object's IUiListener methods.
     */
    private void publishImage(final Activity context, final String path) {
        shareParams.setImagePath(path);
        shareParams.setImageUrl(null);
        final Bundle bundle = new Bundle();
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(path);
        bundle.putInt("req_type",3);
        bundle.putStringArrayList("imageUrl",imageUrls);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tencent.publishToQzone(context, bundle, QQShare.this);
            }

        });
    }

    @Override
    public void handleRespond(Intent intent, Object data) {
        EventBus.getDefault().post(data);
        Log.e("test", "第三方分享 qq发出eventbus");
    }

    @Override
    public void initParams(Context context, ShareCofig shareCofig) {
        // Created once per object; later calls keep the first appid and context.
        if (tencent == null) {
            tencent = Tencent.createInstance(shareCofig.getAppid(), context);
        }
    }

    @Override
    public void onCancel() {
        ShareRespond shareRespond = new ShareRespond();
        shareRespond.sharePlatform = ShareManager.SharePlatform.qq;
        shareRespond.code = 2;
        handleRespond(null, shareRespond);
    }

    @Override
    public void onComplete(Object o) {
        ShareRespond shareRespond = new ShareRespond();
        shareRespond.sharePlatform = ShareManager.SharePlatform.qq;
        shareRespond.code = 1;
        shareRespond.msg = o.toString();
        handleRespond(null, shareRespond);
    }

    @Override
    public void onError(UiError uiError) {
        respondError(ShareManager.SharePlatform.qq, uiError.toString());
    }

    @Override
    public void sendRequest(final Activity context, ShareParams shareParams) {
        if (!NetUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            return;
        }
        this.shareParams = shareParams;
        final Bundle bundle = new Bundle();
        // When all three are empty, the image route is taken. If any one is present, a link share
        // is sent with only the non-empty fields, e.g. a title alone gives a bundle with title,
        // appName and req_type.
        if (TextUtils.isEmpty(shareParams.getSiteUrl()) && TextUtils.isEmpty(shareParams.getTitle()) && TextUtils.isEmpty(shareParams.getText())) {
            prepareImage(context, shareParams);
        } else {
            // Reset to 1 on each link share; the image route does not use this field and passes 3
            // directly.
            reqType = 1;
            if (!TextUtils.isEmpty(shareParams.getTitle()))
                bundle.putString("title", shareParams.getTitle());
            if (!TextUtils.isEmpty(shareParams.getSiteUrl()))
                bundle.putString("targetUrl", shareParams.getSiteUrl());
            if (!TextUtils.isEmpty(shareParams.getText()))
                bundle.putString("summary", shareParams.getText());
            // A remote image URL, if set, goes to the SDK as is; this route downloads nothing.
            if (!TextUtils.isEmpty(shareParams.getImageUrl()))
                bundle.putString("imageUrl", shareParams.getImageUrl());
            bundle.putString("appName", "demoapp");
            bundle.putInt("req_type", reqType);
            // Posted to the UI thread; the result arrives through onComplete, onCancel or onError.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tencent.shareToQQ(context, bundle, QQShare.this);
                }
            });
        }
    }
}

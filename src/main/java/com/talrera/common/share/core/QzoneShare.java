/*
 * Shares to Qzone through the Tencent SDK, choosing one of two paths per request. sendRequest
 * checks the network and stores the params. An empty title leads to an image-only publish, and
 * when no local path is given the image is first downloaded and saved as a PNG. A non-empty title
 * leads to a title, summary, link and image share. Both paths call the SDK on the UI thread with
 * this object as listener, and the complete, cancel and error callbacks become ShareRespond
 * objects with codes 1, 2 and 3 that handleRespond posts to the default EventBus. initParams must
 * run first, because it alone creates the Tencent instance.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talrera.common.NetUtil;
import com.talrera.common.R;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.http.TalreraRequestParams;
import com.talrera.lib.http.TalreraResponse;
import com.talrera.lib.http.OnTalreraResponseListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class QzoneShare extends Share implements IUiListener {
    private Tencent tencent;
    /**
     * The request in progress; the download callback writes the saved file path back into it
     * before publishing.
     */
    private ShareParams params;
    /**
     * Never reassigned in this class, so shareToQzone always sends req_type 1 and always adds
     * targetUrl.
     */
    private int shareType = 1;

    @Override
    public void initParams(Context context, ShareCofig config) {
        tencent = Tencent.createInstance(config.getAppid(), context);
    }

    @Override
    public void sendRequest(final Activity activity, ShareParams params) {
        // Without a network only a toast is shown; no ShareRespond is posted, so EventBus
        // listeners hear nothing for this request.
        if (!NetUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            return;
        }
        this.params = params;
        // An empty or null title selects the image-only publish path; for example a title of ""
        // with imagePath set publishes that file at once, while any non-empty title goes to
        // shareToQzone even if only an image is given.
        if (TextUtils.isEmpty(params.getTitle())) {
            prepareImageAndPublish(this.params, activity);
        } else {
            shareToQzone(activity);
        }
    }

    private void prepareImageAndPublish(final ShareParams params, final Activity activity) {

        // A local path wins over imageUrl; only when it is empty is imageUrl downloaded, with the
        // integer 2037 posted to the default EventBus just before the download starts.
        if (!TextUtils.isEmpty(params.getImagePath())) {
            publishToQzone(activity);
        } else {
            EventBus.getDefault().post(2037);
            TalreraHttp.createHttp().get(new TalreraRequestParams(params.getImageUrl()), Bitmap.class,
                    new OnTalreraResponseListener<Bitmap>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSucceed(TalreraResponse<Bitmap> response) {
                            Bitmap bitmap = response.get();
                            // A null bitmap ends with nothing published and no ShareRespond posted.
                            // An exception while writing and onFailed post an error.
                            if (bitmap == null) {
                                return;
                            }
                            File file = ShareHelper.getOutputPath(activity, Environment.DIRECTORY_PICTURES);
                            // The file is named by the current time in milliseconds with a .png
                            // suffix, inside the directory ShareHelper returns for pictures.
                            file = new File(file, System.currentTimeMillis() + ".png");
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                // The saved path replaces the URL in params because publishToQzone
                                // reads only imagePath.
                                QzoneShare.this.params.setImagePath(file.getAbsolutePath());
                                QzoneShare.this.params.setImageUrl(null);
                                publishToQzone(activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                respondError(ShareManager.SharePlatform.qzone, e.toString());
                            } finally {
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailed(Exception error, int responseCode) {
                            respondError(ShareManager.SharePlatform.qzone, String.valueOf(error));

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }
    }

    private void publishToQzone(final Activity activity) {
        final Bundle bundle = new Bundle();
        ArrayList<String> imgPaths = new ArrayList<>();
        // Reached only once imagePath is non-empty, so the list holds exactly one local file path,
        // sent under req_type 3.
        imgPaths.add(params.getImagePath());
        bundle.putInt("req_type", 3);
        bundle.putStringArrayList("imageUrl", imgPaths);
        // The SDK call is moved to the UI thread because this method is also reached from the HTTP
        // response callback; 2038 is posted just before the SDK is opened.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(2038);
                tencent.publishToQzone(activity, bundle, QzoneShare.this);
            }
        });
    }

    /**
     * Every outcome of this class ends here: the respond object is posted unchanged to the default
     * EventBus, and the intent is not read.
     */
    @Override
    public void handleRespond(Intent intent, Object respond) {
        Log.e("test", "qzone 分享");
        EventBus.getDefault().post(respond);
    }

    @Override
    public void onComplete(Object o) {
        ShareRespond shareRespond = new ShareRespond();
        shareRespond.sharePlatform = ShareManager.SharePlatform.qzone;
        shareRespond.code = 1;
        // msg carries the SDK's result object as text.
        shareRespond.msg = o.toString();
        handleRespond(null, shareRespond);
    }

    @Override
    public void onError(UiError uiError) {
        respondError(ShareManager.SharePlatform.qzone, uiError.toString());
    }

    @Override
    public void onCancel() {
        ShareRespond shareRespond = new ShareRespond();
        shareRespond.sharePlatform = ShareManager.SharePlatform.qzone;
        // Cancel posts code 2 with no message set, so msg keeps ShareRespond's default.
        shareRespond.code = 2;
        handleRespond(null, shareRespond);
    }


    private void shareToQzone(final Activity activity) {
        if (params != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("req_type", shareType);//类型
            bundle.putString("title", params.getTitle());//标题
            bundle.putString("summary", params.getText());//摘要
            if (shareType != 6) {
                bundle.putString("targetUrl", params.getSiteUrl());//目标Url
            }
            ArrayList<String> imgUrls = new ArrayList<>();
            // The remote URL and the local path go into the same imageUrl list, the URL first; if
            // both are empty the list is sent empty.
            if (!TextUtils.isEmpty(params.getImageUrl())) {
                imgUrls.add(params.getImageUrl());//图片网络地址
            }
            if (!TextUtils.isEmpty(params.getImagePath())) {
                imgUrls.add(params.getImagePath());
            }
            bundle.putStringArrayList("imageUrl", imgUrls);//分享的图片, 以ArrayList<String>的类型传入
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tencent.shareToQzone(activity, bundle, QzoneShare.this);
                }
            });
        }
    }
}

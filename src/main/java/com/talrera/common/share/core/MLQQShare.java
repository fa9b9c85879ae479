/*
 * Shares one image to QQ through the Tencent SDK. sendRequest checks the network, stores the
 * params and points their image URL at TalreraHttp.sharePicture. downloadImage saves that image to
 * external storage, rewrites the file as a white-backed PNG, swaps the URL for the local path and
 * calls shareToQQ on the UI thread. Tencent reports back through this object's IUiListener
 * methods, which post the outcome on the EventBus. initParams must run before a share, because the
 * download callback uses the Tencent instance it creates.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class MLQQShare extends Share implements IUiListener{

    /**
     * Starts at 1; the download callback sets it to 5, and the field keeps that value for later
     * shares through this instance.
     */
    int reqType = 1;
    Tencent tencent;
    ShareParams shareParams;

    //白底重绘后转为PNG字节
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        // The output keeps the source size, e.g. a 300x200 bitmap gives a 300x200 canvas. The
        // canvas is filled white first, so transparent pixels come out white.
        int i = bmp.getWidth();
        int j = bmp.getHeight();

        Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(localBitmap);
        localCanvas.drawColor(Color.parseColor("#ffffff"));

        while (true) {
            localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new Rect(0, 0, i, j), null);
            // The source has already been drawn onto localBitmap, so with needRecycle true it is
            // freed here and the caller must not use it afterwards.
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 100 does not change the output.
            localBitmap.compress(Bitmap.CompressFormat.PNG, 100, localByteArrayOutputStream);
            localBitmap.recycle();
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            try {
                localByteArrayOutputStream.close();
                return arrayOfByte;
            } catch (Exception e) {
                i = bmp.getHeight();
                j = bmp.getHeight();
            }
        }
    }

    private void downloadImage(final Context context, final ShareParams shareParams) {
        // The file goes under Sharebox/Images on external storage. It is named by the MD5 hex of
        // the image URL with a fixed suffix, so a repeated URL gives the same file name.
        TalreraHttp.createHttp().download(shareParams.getImageUrl(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sharebox/Images", "" + MD5.hexdigest(shareParams.getImageUrl()+"fasfdsaf"), false, true, new CommonDownloadListener() {
            @Override
            public void onFinish(String path) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                byte[] bitmapBytes = bmpToByteArray(bitmap, true);
                // The downloaded file is overwritten in place with the white-backed PNG before its
                // path goes to QQ. If the write fails, an error ShareRespond is posted instead.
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
                // These write the object sendRequest stored, which is the same one passed in. The
                // shared image is therefore the rewritten local file, not the URL.
                MLQQShare.this.shareParams.setImagePath(path);
                MLQQShare.this.shareParams.setImageUrl(null);
                final Bundle bundle = new Bundle();
                reqType = 5;
                if (!TextUtils.isEmpty(MLQQShare.this.shareParams.getImagePath())) {
                    bundle.putString("imageLocalUrl", MLQQShare.this.shareParams.getImagePath());
                }
                bundle.putString("appName", "demoapp");
                bundle.putInt("req_type", reqType);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tencent.shareToQQ((Activity) context, bundle, MLQQShare.this);
                    }
                });
            }

            @Override
            public void onDownloadError(Exception e) {
                respondError(ShareManager.SharePlatform.qq, String.valueOf(e));

            }
        });

    }


    @Override
    public void handleRespond(Intent intent, Object data) {
        // The intent is ignored. onCancel and onComplete pass a ShareRespond tagged with the qq
        // platform as data.
        EventBus.getDefault().post(data);
        Log.e("test", "第三方分享 qq发出eventbus");
    }

    @Override
    public void initParams(Context context, ShareCofig shareCofig) {
        // The Tencent instance is created once per object, so later calls keep the first appid and
        // context.
        if (tencent == null) {
            tencent = Tencent.createInstance(shareCofig.getAppid(), context);
        }
    }

    @Override
    public void onCancel() {
        ShareRespond shareRespond = new ShareRespond();
        shareRespond.sharePlatform = ShareManager.SharePlatform.qq;
        // Cancel is reported as code 2, and success below as code 1 with the SDK result's text as
        // msg.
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
        // Without a network only a toast is shown; no ShareRespond is posted for this attempt.
        if (!NetUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            return;
        }
        this.shareParams = shareParams;
        // Any image URL the caller set is replaced with TalreraHttp.sharePicture before the
        // download.
        shareParams.setImageUrl(TalreraHttp.sharePicture);
        // The share is launched once the image download finishes.
        downloadImage(context, shareParams);
    }
}

/*
 * Shares to WeChat through the open SDK's IWXAPI. sendRequest checks the network and sets the
 * image URL to TalreraHttp.sharePicture. fetchThumbnail downloads that image as a Bitmap, scales
 * it to 91x91 and stores the PNG bytes as image data. sendToWeixin then builds a SendMessageToWX
 * request and sends it, with or without the thumbnail. Replies arrive later as an Intent, which
 * handleRespond passes to IWXAPI.handleIntent together with the caller's event handler. initParams
 * must run first; otherwise api is null and requests are dropped without notice.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.Toast;

import com.talrera.common.NetUtil;
import com.talrera.common.R;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.http.TalreraRequestParams;
import com.talrera.lib.http.TalreraResponse;
import com.talrera.lib.http.OnTalreraResponseListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class MLWechatShare extends Share {
    private IWXAPI api;
    private ShareParams shareParams;

    /**
     * Returns null for an empty array; a null array throws NullPointerException on b.length.
     */
    public static Bitmap bytesToBimap(byte[] b) {
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }

    //裁成正方形、白底重绘后转为PNG字节
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        int i;
        int j;
        // The side is the shorter edge. A 300x200 bitmap gives a 200x200 square holding the
        // top-left 200x200 of the source, and the rest is cut off.
        if (bmp.getHeight() > bmp.getWidth()) {
            i = bmp.getWidth();
            j = bmp.getWidth();
        } else {
            i = bmp.getHeight();
            j = bmp.getHeight();
        }

        Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(localBitmap);
        localCanvas.drawColor(Color.parseColor("#ffffff"));

        while (true) {
            // Source and target rectangles match, so the pixels are copied unscaled; this is what
            // crops rather than shrinks the image.
            localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new Rect(0, 0, i, j), null);
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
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

    /**
     * Tags a request with a type prefix followed by the current millisecond count, e.g. img
     * followed by the millis; with a null type only the millis remain.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void fetchThumbnail(final Context context, final ShareParams shareParams) {
        TalreraHttp.createHttp().get(new TalreraRequestParams(shareParams.getImageUrl()), Bitmap.class, new OnTalreraResponseListener<Bitmap>() {
            @Override
            public void onSucceed(TalreraResponse<Bitmap> response) {
                Bitmap bitmap = response.get();
                // zoomBitmap scales each axis separately to exactly 91x91, so the aspect ratio is
                // not kept. The result is already square, so bmpToByteArray crops nothing and
                // frees the scaled copy.
                Bitmap bitmapPic = zoomBitmap(bitmap, 91, 91);
                byte[] bs = bmpToByteArray(bitmapPic, true);
                MLWechatShare.this.shareParams.setImageData(bs);
                // Sending happens here on a successful fetch. onFailed sends without the fetched
                // thumbnail.
                sendToWeixin(context);
            }

            @Override
            public void onFailed(Exception e, int code) {
                sendToWeixin(context);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void sendToWeixin(Context context) {
        this.shareParams.setTitle("95后集合啦");
        this.shareParams.setText("这是一款95后社交APP，我们同学好多都在这，交朋友就上友聚。");
        this.shareParams.setSiteUrl(TalreraHttp.sharePicture);

        // Title and text were just set to non-empty literals, so this test passes and the webpage
        // message is built. The image branch runs only if all three values are empty.
        if (!TextUtils.isEmpty(shareParams.getSiteUrl()) || !TextUtils.isEmpty(shareParams.getTitle()) || !TextUtils.isEmpty(shareParams.getText())) {

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            WXMediaMessage msg = new WXMediaMessage();
            WXWebpageObject localWXWebpageObject = new WXWebpageObject();

            localWXWebpageObject.webpageUrl = shareParams.getSiteUrl();
            msg.mediaObject = localWXWebpageObject;

            msg.title = shareParams.getTitle();
            msg.description = shareParams.getText();
            // Null when the thumbnail fetch failed, so the card is then sent without a thumbnail.
            msg.thumbData = shareParams.getImageData();
            req.message = msg;
            req.transaction = this.buildTransaction("webpage");
            // The WeChat scene comes from the caller's flag in ShareParams.
            req.scene = shareParams.getFlag();
            // A null api means initParams has not run, and the request is then dropped with no
            // response.
            if (api != null)
                api.sendReq(req);
        } else {
            WXImageObject imageObject = new WXImageObject(shareParams.getImageData());
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            msg.thumbData = shareParams.getImageData();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = shareParams.getFlag();
            if (api != null)
                api.sendReq(req);
        }
    }

    /**
     * 按给定宽高缩放
     *
     * @param newWidth  新的宽
     * @param newHeigth 新的高
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int newWidth, int newHeigth) {
        // Each axis gets its own factor: a 182x364 source gives 91/182 = 0.5 and 91/364 = 0.25, so
        // the result is 91x91.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeigth) / height;
        matrix.postScale(scaleWidht, scaleHeight);
        // With filter set to true, the scaled pixels are smoothed.
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        System.gc();   //提醒系统及时回收
        return newbm;
    }

    @Override
    public void handleRespond(Intent intent, Object data) {
        // data must be an IWXAPIEventHandler or the cast throws ClassCastException; the SDK then
        // parses the intent and calls that handler.
        IWXAPIEventHandler iwxapiEventHandler = (IWXAPIEventHandler) data;
        if (api != null)
            api.handleIntent(intent, iwxapiEventHandler);
    }

    @Override
    public void initParams(Context context, ShareCofig shareCofig) {
        // initialized comes from Share, so the API is created and registered with the appid only
        // on the first call per object.
        if (!initialized) {
            api = WXAPIFactory.createWXAPI(context, shareCofig.getAppid());
            api.registerApp(shareCofig.getAppid());
            initialized = true;
        }
    }

    @Override
    public void sendRequest(final Activity context, ShareParams shareParams) {
        if (!NetUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            return;
        }
        this.shareParams = shareParams;
        this.shareParams.setImageUrl(TalreraHttp.sharePicture);
        // The image URL was just set from TalreraHttp.sharePicture, so this branch depends only on
        // that value.
        if (TextUtils.isEmpty(shareParams.getImageUrl())) {
            sendToWeixin(context);
        } else {
            fetchThumbnail(context, this.shareParams);
        }
    }
}

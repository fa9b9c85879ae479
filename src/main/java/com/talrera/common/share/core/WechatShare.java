/*
 * Turns share parameters into WeChat SDK send requests: sendRequest picks a local-bitmap image
 * share, a mini-program share, or a webpage/image share, and in the last case may first download
 * the image URL to build a thumbnail. The static helpers encode bitmaps as PNG bytes for
 * thumbData, scale bitmaps, decode bytes and build transaction ids. initParams must run before any
 * send, because api stays null until then. Progress of the download path is posted as integer
 * events on the default EventBus.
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
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;

/**
 * Sends shares through the WeChat open SDK; every send path reads the shareParams field, set by
 * sendRequest and reset by the thumbnail callback to the params of the share it completes.
 */
public class WechatShare extends Share {

    /**
     * Created and registered once by initParams; while it is null, handleRespond, shareImage and
     * shareWebpageOrImage skip the SDK call.
     */
    private IWXAPI api;
    private ShareParams shareParams;

    @Override
    public void initParams(Context context, ShareCofig shareCofig) {
        // Only the first call takes effect, so a later call with another Context or appid keeps
        // the API object built by the first.
        if (!initialized) {
            api = WXAPIFactory.createWXAPI(context, shareCofig.getAppid());
            api.registerApp(shareCofig.getAppid());
            initialized = true;
        }
    }

    @Override
    public void sendRequest(final Activity context, ShareParams shareParams) {
        // Without a network only the toast is shown, and shareParams keeps the value of any
        // earlier request.
        if (!NetUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            return;
        }

        this.shareParams = shareParams;
        // Order of checks: a local bitmap wins unless the request is a mini program, a mini
        // program is sent even when a bitmap is set, and otherwise an empty image URL sends at
        // once with no thumbnail while a non-empty one is downloaded first.
        if (shareParams.getBitmap() != null && !shareParams.getTypeMiniProgram()) {
            shareImage(shareParams.getBitmap());
        } else if (shareParams.getTypeMiniProgram()) {
            shareMiniProgram();
        } else {
            if (TextUtils.isEmpty(shareParams.getImageUrl())) {
                shareWebpageOrImage(context, null);
            } else {
                loadThumbAndShare(context, this.shareParams);
            }
        }
    }

    /**
     * object must be an IWXAPIEventHandler or the cast throws; before initParams has run, the
     * intent is ignored.
     */
    @Override
    public void handleRespond(Intent intent, Object object) {
        //IWXAPIEventHandler对象
        if (api != null)
            api.handleIntent(intent, (IWXAPIEventHandler) object);

    }


    /**
     * Crops rather than scales: it copies the top-left square, whose side is the smaller of width
     * and height, onto a white canvas and returns it as PNG bytes. For a 200x100 bitmap the side
     * is 100 and the right half is dropped, while the 91x91 thumbnail from loadThumbAndShare is
     * kept whole. needRecycle also picks the canvas format (ARGB_8888 when true, RGB_565 when
     * false) and recycles the input, so the caller must not use bmp afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {

        int imageSize;
        if (bmp.getHeight() > bmp.getWidth()) {
            imageSize = bmp.getWidth();
        } else {
            imageSize = bmp.getHeight();
        }

        Bitmap f_Bitmap = Bitmap.createBitmap(imageSize, imageSize,
                needRecycle ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);


        Canvas canvas = new Canvas(f_Bitmap);
        // The white fill shows through wherever the source has transparent pixels.
        canvas.drawColor(Color.parseColor("#ffffff"));

        canvas.drawBitmap(bmp, new Rect(0, 0, imageSize, imageSize),
                new Rect(0, 0, imageSize, imageSize), null);

        if (needRecycle) {
            bmp.recycle();
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output.
        f_Bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        f_Bitmap.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            // closing a ByteArrayOutputStream has no effect
        }

        return result;

    }

    /**
     * Works like bmpToByteArray but keeps the full width and height and always uses ARGB_8888, so
     * nothing is cropped.
     */
    public static byte[] bmpToByteArrayFormPic(final Bitmap bmp, final boolean needRecycle) {

        Bitmap f_Bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
                Bitmap.Config.ARGB_8888);


        Canvas canvas = new Canvas(f_Bitmap);
        canvas.drawColor(Color.parseColor("#ffffff"));

        canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()),
                new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), null);

        if (needRecycle) {
            bmp.recycle();
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        f_Bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        f_Bitmap.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            // closing a ByteArrayOutputStream has no effect
        }

        return result;

    }

    /**
     * A null type gives only the current millisecond count; otherwise the type is a prefix, as in
     * "img" followed by that count, so two calls with the same type in the same millisecond give
     * the same id.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * 把字节数组转bitmap
     */
    public static Bitmap bytesToBimap(byte[] b) {
        // An empty array returns null without decoding; a null array throws on b.length.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }

    /**
     * shareParams is captured as a parameter so each callback restores the request this download
     * belongs to, even if sendRequest replaced the field while it ran.
     */
    private void loadThumbAndShare(final Context context, final ShareParams shareParams) {
        // 2038 follows this event on every path; after a failed or null download the share is
        // sent without a thumbnail.
        EventBus.getDefault().post(2037);
        TalreraHttp.createHttp().get(new TalreraRequestParams(shareParams.getImageUrl()), Bitmap.class, new OnTalreraResponseListener<Bitmap>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(TalreraResponse<Bitmap> response) {
                // A successful response without a bitmap is handled like a failure: the share goes
                // out with no thumbnail and no image bitmap.
                Bitmap bmp = response.get();
                if (bmp == null) {
                    WechatShare.this.shareParams = shareParams;
                    shareWebpageOrImage(context, null);
                    return;
                }

                // A mutable full-size copy is kept for the image object, because the scaled bitmap
                // is recycled by bmpToByteArray below.
                Bitmap b = bmp.copy(Bitmap.Config.ARGB_8888, true);
                // Scaling to exactly 91x91 means the square crop in bmpToByteArray keeps the whole
                // thumbnail.
                bmp = zoomBitmap(bmp, 91, 91);

                byte[] bitData = bmpToByteArray(bmp, true);
                // This mutates the caller's params; shareWebpageOrImage then sends these PNG bytes
                // as thumbData.
                shareParams.setImageData(bitData);
                WechatShare.this.shareParams = shareParams;
                shareWebpageOrImage(context, b);
            }

            @Override
            public void onFailed(Exception error, int code) {
                WechatShare.this.shareParams = shareParams;
                shareWebpageOrImage(context, null);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    // 分享网页 或者 图片
    private void shareWebpageOrImage(Context context, Bitmap thumbBmp) {
        EventBus.getDefault().post(2038);
        // With no site URL, title or text the message is an image; thumbBmp is null on the
        // no-image-URL and failed-download paths, and thumbData is whatever the params hold.
        if (TextUtils.isEmpty(shareParams.getSiteUrl()) && TextUtils.isEmpty(shareParams.getTitle()) && TextUtils.isEmpty(shareParams.getText())) {
            WXImageObject imgObj = new WXImageObject(thumbBmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            msg.thumbData = shareParams.getImageData();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = WechatShare.buildTransaction("img");
            req.message = msg;
            req.scene = shareParams.getFlag();
            if (api != null)
                api.sendReq(req);
        } else {

            // Any one of site URL, title or text is enough for a webpage message, and the empty
            // ones are passed as they are.
            SendMessageToWX.Req req = new SendMessageToWX.Req();

            WXMediaMessage msg = new WXMediaMessage();
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareParams.getSiteUrl();
            msg.mediaObject = webpage;
            msg.title = shareParams.getTitle();
            msg.description = shareParams.getText();
            msg.thumbData = shareParams.getImageData();
            req.message = msg;
            req.transaction = WechatShare.buildTransaction("webpage");
            req.scene = shareParams.getFlag();
            if (api != null)
                api.sendReq(req);
        }
    }

    /**
     * The image is the params' bitmap, while thumbData comes from getImageData and not from this
     * bitmap.
     */
    private void shareImage(final Bitmap bitmap) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        msg.thumbData = shareParams.getImageData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WechatShare.buildTransaction("img");
        req.message = msg;
        req.scene = shareParams.getFlag();
        if (api != null)
            api.sendReq(req);
    }

    /**
     * The params are mapped as follows: siteUrl becomes the mini-program path, url the webpage URL
     * and filePath the user name.
     */
    private void shareMiniProgram() {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.path = shareParams.getSiteUrl();
        miniProgramObj.webpageUrl = shareParams.getUrl();
        miniProgramObj.userName = shareParams.getFilePath();
        miniProgramObj.miniprogramType = 0;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareParams.getTitle();
        msg.thumbData = shareParams.getImageData();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WechatShare.buildTransaction("miniProgram");
        req.message = msg;
        // The scene is fixed at 0 here and ignores getFlag, unlike the image and webpage paths.
        req.scene = 0;
        api.sendReq(req);
    }

    /**
     * Scales width and height independently, so aspect ratio is not kept: a 182x91 bitmap with
     * target 91x91 gets factors 0.5 and 1.0. The source bitmap is not recycled.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        System.gc();
        return newBitmap;
    }

}

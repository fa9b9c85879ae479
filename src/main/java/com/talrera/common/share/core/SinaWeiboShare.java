/*
 * Shares to Weibo through the Weibo SDK. initParams registers the app with an AuthInfo built from
 * the config, and must run before sending, since it alone creates weiboApi. sendRequest checks the
 * network, stores the params, posts 2037 on the default EventBus, and then either shares at once
 * or first loads an HTTP image with Glide, preferring the global picture in TalreraHttp when one
 * is set. shareWeiboMessage builds an optional text object and an image object and hands them to
 * the SDK; the result reaches the caller only when the result intent and a WbShareCallback are
 * passed to handleRespond.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrera.common.NetUtil;
import com.talrera.common.R;
import com.talrera.lib.http.TalreraHttp;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Locale;

public class SinaWeiboShare extends Share {
    private ShareParams params;
    private IWBAPI weiboApi;
    /**
     * This is set when TalreraHttp.sharePicture is used. While it is true, shareWeiboMessage sends
     * only the image and no text object. sendRequest sets it back to false at the start of each share.
     */
    private boolean usingSharePicture = false;

    @Override
    public void initParams(Context context, ShareCofig config) {
        // The app id and redirect URL come from config, while the list of permission scopes is
        // fixed in this string.
        AuthInfo authInfo = new AuthInfo(context, config.getAppid(), config.getRedirectUrl(), "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        weiboApi = WBAPIFactory.createWBAPI(context);
        weiboApi.registerApp(context, authInfo);
    }

    @Override
    public void sendRequest(final Activity activity, ShareParams params) {
        if (!NetUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            return;
        }
        this.params = params;
        usingSharePicture = false;
        EventBus.getDefault().post(2037);

        // A non-empty TalreraHttp.sharePicture overrides the caller's image URL, which is
        // overwritten in params.
        if (TextUtils.isEmpty(TalreraHttp.sharePicture)) {
            // Only an imageUrl beginning with http is loaded; for example "/sdcard/a.png" skips
            // loading, and since shareWeiboMessage never reads imageUrl, such a value adds no
            // image unless imageData, bitmap or imagePath is set.
            if (TextUtils.isEmpty(this.params.getImageUrl()) || !this.params.getImageUrl().startsWith("http")) {
                shareWeiboMessage(activity);

            } else {
                loadImageThenShare(activity, this.params);

            }
        } else {
            usingSharePicture =true;
            this.params.setImageUrl(TalreraHttp.sharePicture);
            loadImageThenShare(activity, this.params);

        }
    }

    @Override
    public void handleRespond(Intent intent, Object respond) {
        // respond must be a WbShareCallback, or the cast throws ClassCastException; the SDK reads
        // the result intent and reports the outcome to that callback.
        WbShareCallback mShareCallback = (WbShareCallback) respond;
        weiboApi.doResultIntent(intent, mShareCallback);
    }

    public void getFriends() {
    }

    private void shareWeiboMessage(Activity activity) {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // With null params nothing is shared, and no 2038 follows the 2037 already posted by
        // sendRequest.
        if (params != null) {
            if (!usingSharePicture) {
                // A text object is built only for non-empty text, and title and actionUrl travel
                // on it, so empty text drops them too.
                if (!TextUtils.isEmpty(params.getText())) {
                    TextObject textObject = new TextObject();
                    textObject.text = params.getText();
                    textObject.actionUrl = params.getUrl();
                    textObject.title = params.getTitle();
                    weiboMessage.textObject = textObject;

                }
            }
            ImageObject imageObject = new ImageObject();
            // Image sources are tried in the order imageData, bitmap, imagePath, so raw bytes
            // already in params outrank a bitmap just loaded by Glide; with none set, an empty
            // ImageObject is still attached.
            if (params.getImageData() != null) {
                imageObject.imageData = params.getImageData();
            } else if (params.getBitmap() != null) {
                imageObject.setImageData(params.getBitmap());
            } else if (!TextUtils.isEmpty(params.getImagePath())) {
                imageObject.imagePath = params.getImagePath();
            }
            weiboMessage.imageObject = imageObject;

            // 2038 is posted just before the message is handed to the SDK.
            EventBus.getDefault().post(2038);
            weiboApi.shareMessage(activity, weiboMessage, false);
        }
    }

    private void loadImageThenShare(final Activity activity, final ShareParams params) {
        RequestOptions options = new RequestOptions();
        // If the load fails, the message is shared without the downloaded image.
        Glide.with(activity).asBitmap().load(params.getImageUrl()).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The loaded bitmap is stored in params so shareWeiboMessage picks it up as the
                // second image source.
                params.setBitmap(resource);
                shareWeiboMessage(activity);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                shareWeiboMessage(activity);
            }
        });
    }


    /**
     * 判断微博是否安装
     *
     * @param context
     * @return
     */
    public static boolean isWeiboInstalled(Context context) {
        // Uses the application context's PackageManager and scans every installed package,
        // lowercasing each name with the English locale before comparing it with com.sina.weibo;
        // no match, or no PackageManager, gives false.
        PackageManager packageManager = context.getApplicationContext().getPackageManager();// 获取packagemanager
        if (packageManager == null) {
            return false;
        }
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            if ("com.sina.weibo".equals(pinfo.get(i).packageName
                    .toLowerCase(Locale.ENGLISH)))
                return true;
        }
        return false;
    }
}

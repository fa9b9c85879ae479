/*
 * Shares content with Douyin contacts through the Douyin open SDK, either as a mini-program card
 * or as an image. The card flow is a chain of asynchronous OkHttp calls. shareToDouYinFriend posts
 * client credentials to get an access token and passes it to reqImageId. reqImageId uploads the
 * bitmap as a PNG, then on the UI thread fills the MicroAppObject with the returned image_id and
 * sends a ShareToContact request. The image paths first download a remote file through
 * ComposeManager; shareToDouYinFriendPic turns it into a Uri Douyin can read via getTikTokFileUri.
 * Card-flow failures go through shareError, which hides the loading progress shown at the start.
 */
package com.dorsavik.ukaka.douyinapi

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.open.aweme.base.ImageObject
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.MicroAppObject
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.ShareToContact
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.talrera.compose.kt.showToast
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseActivity
import com.dorsavik.ukaka.util.APPUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import org.json.JSONObject

/**
 * Holds no state; each network call builds its own OkHttpClient, so concurrent shares do not share
 * anything here.
 */
object DouYinShareManager {

    /**
     * 获取抖音可访问的Uri
     */
    private fun getTikTokFileUri(context: Context, path: String): String {
        return if (APPUtils.sdk(Build.VERSION_CODES.N)) {
            // 授予抖音读取权限
            val fileUri = FileProvider.getUriForFile(
                context,
                "com.dorsavik.ukaka.fileprovider",
                File(path)
            )
            // Read access is granted to each of the two listed package names separately, so
            // whichever of them handles the share can open the file.
            context.grantUriPermission(
                "com.ss.android.ugc.aweme",
                fileUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            context.grantUriPermission(
                "com.ss.android.ugc.aweme.lite",
                fileUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            fileUri.toString()
        } else {
            // Below N the plain file Uri is returned and no permission grant is needed.
            Uri.fromFile(File(path)).toString()
        }
    }

    /**
     * 获取抖音imageId
     */
    @Throws(IOException::class)
    private fun reqImageId(
        activity: BaseActivity<*, *>,
        accessToken: String,
        microAppObject: MicroAppObject,
        bitmap: Bitmap
    ) {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument has no effect; the bytes match the "image/png"
        // media type used below.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val fileBytes = stream.toByteArray()
        stream.close()

        val fileBody = RequestBody.create(MediaType.parse("image/png"), fileBytes)
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", "mini_share_image", fileBody).build()

        val request: Request = Request.Builder()
            .header("Content-Type", "multipart/form-data")
            .header("access-token", accessToken)
            .url("https://open.douyin.com/tool/imagex/client_upload/")
            .post(requestBody)
            .build()
        val call: Call = OkHttpClient().newCall(request)
        // call.request() is the same request just built and is read only for the log line.
        val request1 = call.request()

        LogUtil.dx("抖音分享请求前 : " + request1.method() + " url=" + request1.url() + ", json=" + request1.body())
        // OkHttp runs these callbacks on a background thread, which is why the SDK work below is
        // posted with runOnUiThread.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                shareError(activity)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A null body throws here and lands in the catch, which reports the failure
                    // through shareError.
                    val source: BufferedSource = response.body()!!.source()
                    // Requesting Long.MAX_VALUE buffers the whole body; reading a clone leaves the
                    // source buffer untouched.
                    source.request(Long.MAX_VALUE)
                    val buffer: Buffer = source.buffer()
                    val charset: Charset = Charset.forName("UTF-8")
                    val responseBody: String = buffer.clone().readString(charset)
                    LogUtil.dx("抖音分享: ImageId :" + responseBody)

                    val jObj = JSONObject(responseBody)
                    // optString does not throw on a missing key, so a response without image_id
                    // still reaches the share step.
                    val imageId: String = jObj.optString("image_id")
                    activity.runOnUiThread {
                        microAppObject.appId =
                            LUtils.getMetaValue(activity, "DOUYIN_SHARE_APPID")
                        // App.downLoadUrl and the current uid are inserted into the query string
                        // as they are.
                        microAppObject.path =
                            "pages/home/main?downfrom=${App.downLoadUrl}&invitor=${Account.curUid()}"
                        microAppObject.imageId = imageId
                        // instantiate api
                        val douyinOpenApi: DouYinOpenApi = DouYinOpenApiFactory.create(activity)
                        // instantiate share request
                        val request = ShareToContact.Request()
                        val media = MediaContent()
                        media.mMediaObject = microAppObject
                        request.mMediaContent = media
                        request.mState = "ww"
                        // Progress is dismissed before the support check so it is hidden in both
                        // branches.
                        activity.dismissLoadingProgress()
                        // If the installed Douyin does not report support for this API level, a
                        // toast asks the user to upgrade instead of sharing.
                        if (douyinOpenApi.isSupportApi(3, 5)) {
                            douyinOpenApi.shareToContacts(request)
                        } else {
                            showToast(msg = "暂不支持分享到抖音好友，请升级抖音版本！")
                        }
                    }
                } catch (e: Exception) {
                    // Catches JSON parse errors and the null body; code inside the runOnUiThread
                    // block runs later and is not covered by this catch.
                    shareError(activity)
                } finally {
                    // Closing in finally releases the connection on success and on failure alike.
                    response.body()?.close()
                }
            }
        })
    }

    /**
     * Shared by both network stages of the card flow, so every failure hides the progress started
     * in shareToDouYinFriend.
     */
    private fun shareError(activity: BaseActivity<*, *>) {
        activity.dismissLoadingProgress()
        showToast(msg = "分享失败，获取信息失败")
    }

    /**
     * 分享图片到抖音
     */
    fun sharePicToDouYin(activity: BaseActivity<*, *>, path: String?) {
        // Returns before the loading progress is shown, so there is nothing to dismiss.
        if (path.isNullOrEmpty()) return
        activity.showLoadingProgress()
        // The prefix check also matches https URLs; any other value is treated as a local path.
        if (path.startsWith("http")) {
            // A timestamp name gives each download a fresh file name.
            val picPath = "${System.currentTimeMillis()}.png"
            ComposeManager.download(activity, path, picPath, object : HttpDownloadAdapter() {
                override fun onDownloadSuccess(file: File?, cacheFile: Boolean) {
                    super.onDownloadSuccess(file, cacheFile)
                    // A successful callback with a null file is routed to onDownloadFail, so the
                    // progress is still dismissed and a toast is shown.
                    file?.let {
                        sharePicToDouYinNext(activity, it.path)
                    } ?: onDownloadFail(null, null)
                }

                override fun onDownloadFail(file: File?, error: Throwable?) {
                    super.onDownloadFail(file, error)
                    activity.dismissLoadingProgress()
                    showToast(msg = "分享失败！")
                    LogUtil.dx("分享失败原因：${error?.printStackTrace()}")
                }
            })
        } else {
            sharePicToDouYinNext(activity, path)
        }
    }

    private fun sharePicToDouYinNext(activity: BaseActivity<*, *>, path: String) {
    }

    /**
     * 分享小程序卡片给抖音好友
     */
    fun shareToDouYinFriend(
        activity: BaseActivity<*, *>,
        microAppObject: MicroAppObject,
        bitmap: Bitmap
    ) {
        // The progress is dismissed later either by shareError or by reqImageId's UI block.
        activity.showLoadingProgress()
        val req = HashMap<String, String>()
        val douyinOpenApi = DouyinAccessTokenApi()
        req["client_key"] = douyinOpenApi.client_key
        req["client_secret"] = douyinOpenApi.client_secret
        // A client_credential grant yields an app-level token without a user login.
        req["grant_type"] = "client_credential"
        val requestJson = RequestBody.create(
            MediaType.parse("application/json"),
            ByteString.of(*JSONObject(req).toString().toByteArray(Charsets.UTF_8))
        )
        val request: Request = Request.Builder()
            .url("https://open.douyin.com/oauth/client_token/")
            .method("POST", requestJson).addHeader("Content-Type", "application/json").build()
        val call: Call = OkHttpClient().newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                shareError(activity)
            }

            @SuppressLint("SuspiciousIndentation")
            override fun onResponse(call: Call, response: Response) {
                try {
                    val source: BufferedSource = response.body()!!.source()
                    source.request(Long.MAX_VALUE)
                    val buffer: Buffer = source.buffer()
                    val charset: Charset = Charset.forName("UTF-8")
                    val responseBody: String = buffer.clone().readString(charset)
                    LogUtil.dx("抖音分享: AccessToken")
                    val jsonObject = JSONObject(responseBody)
                    // A response without a "data" object counts as a failure.
                    if (jsonObject.has("data")) {
                        val data = jsonObject.getJSONObject("data")
                        // get returns a boxed value, so a numeric error_code of 0 compares equal
                        // and continues; a missing error_code throws JSONException and is handled
                        // by the catch.
                        if (data.get("error_code") == 0) {
                            val accessToken = data.getString("access_token")
                            // reqImageId only enqueues its upload, so this callback returns right
                            // away and the body is closed in finally.
                            reqImageId(activity, accessToken, microAppObject, bitmap)
                        } else {
                            shareError(activity)
                        }
                    } else {
                        shareError(activity)
                    }
                } catch (e: Exception) {
                    shareError(activity)
                } finally {
                    response.body()?.close()
                }
            }
        })
    }

    /**
     * 分享图片给抖音好友
     */
    fun shareToDouYinFriendPic(activity: FragmentActivity, path: String) {
        // This path shows no loading progress, so the failure branch below has none to dismiss.
        val picPath = "${System.currentTimeMillis()}.png"
        ComposeManager.download(activity, path, picPath, object : HttpDownloadAdapter() {
            override fun onDownloadSuccess(file: File?, cacheFile: Boolean) {
                super.onDownloadSuccess(file, cacheFile)
                file?.let {
                    // instantiate api
                    val douyinOpenApi: DouYinOpenApi = DouYinOpenApiFactory.create(activity)
                    // instantiate share request
                    val request = ShareToContact.Request()
                    val imagePath = ArrayList<String>()
                    // The image list holds one entry, the Uri string from getTikTokFileUri, which
                    // also grants Douyin read access to the downloaded file.
                    imagePath.add(getTikTokFileUri(activity, it.path))
                    val imageObject = ImageObject()
                    imageObject.mImagePaths = imagePath
                    val media = MediaContent()
                    media.mMediaObject = imageObject
                    request.mMediaContent = media
                    douyinOpenApi.shareToContacts(request)
                } ?: onDownloadFail(null, null)
            }

            override fun onDownloadFail(file: File?, error: Throwable?) {
                super.onDownloadFail(file, error)
                showToast(msg = "分享失败！")
                LogUtil.dx("分享失败原因：${error?.printStackTrace()}")
            }
        })
    }

}

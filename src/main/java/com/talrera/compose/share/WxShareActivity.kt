/*
 * Runs one WeChat login or one share per launch and finishes as soon as a result is known.
 * initData picks the mode by whether shareParams is present, checks that WeChat can be used, then
 * either sends a SendAuth request or builds a share message. Answers arrive in onEventMainThread.
 * A login code is exchanged for an access token and then for the user profile over HTTP before the
 * activity finishes, while a share answer finishes at once. Results are written to
 * thirdPartyRespond and shareRespond, and the requestSent and resumedAfterSend flags detect a
 * return from WeChat with no answer.
 */
package com.talrera.compose.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.dorsavik.ukaka.module.app.AppConfig
import com.talrera.compose.bean.ShareParams
import com.talrera.compose.bean.ShareRespond
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.bean.ThirdPartyUser
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.ToastUtil
import com.talrera.lib.http.CommonResponseListenner
import com.talrera.lib.http.TalreraHttp
import com.talrera.lib.http.TalreraRequestParams
import com.talrera.lib.http.TalreraResponse
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import de.greenrobot.event.EventBus
import org.json.JSONObject
import java.io.File

/**
 * WeChat login (started without params) and WeChat share (with params) through the WeChat
 * OpenSDK. WeChat answers the app's WXEntryActivity, which posts the BaseResp on the EventBus;
 * it ends here as a ThirdPartyRespond (login: 1 success, 2 failure, 3 WeChat missing) or a
 * ShareRespond (1 complete, 2 cancel, 3 error). WeChat's sign-in host follows the ukaka.server
 * setting (AppConfig.server).
 */
class WxShareActivity : BaseShareActivity() {
    /**
     * Created in initData and used again by share, including the second share call that follows an
     * image download.
     */
    private var wxApi: IWXAPI? = null
    /**
     * True from a successful sendReq until an answer arrives; onResume finishes the activity only
     * while it is still true.
     */
    private var requestSent = false
    /**
     * Set by the first resume or pause after a send, so the resume after that one is taken as the
     * user coming back from WeChat.
     */
    private var resumedAfterSend = false

    companion object {
        @JvmStatic
        fun start(context: Context, shareParams: ShareParams) {
            val starter = Intent(context, WxShareActivity::class.java)
            starter.putExtra("params", shareParams)
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
            if (context !is android.app.Activity) starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(starter)
        }

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, WxShareActivity::class.java)
            if (context !is android.app.Activity) starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(starter)
        }
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        val appId = ComposeManager.getInstance().wechatAppId
        // Login starts out marked as failed (code 2), so every early finish keeps that code; only
        // requestUser raises it to 1.
        if (shareParams == null) {
            thirdPartyRespond = ThirdPartyRespond().apply {
                platform = "wx"
                code = 2
            }
        }
        val api = WXAPIFactory.createWXAPI(this, appId, true)
        wxApi = api
        // An empty app id is handled like a missing WeChat app: code 3 goes into whichever respond
        // matches the mode.
        if (TextUtils.isEmpty(appId) || !api.isWXAppInstalled) {
            ToastUtil.show("需安装微信后才能" + if (shareParams == null) "登录" else "分享")
            if (shareParams == null) {
                thirdPartyRespond?.code = 3
            } else {
                shareRespond = ShareRespond().apply {
                    sharePlatform = "wx"
                    code = 3
                    msg = "WeChat not installed"
                }
            }
            finish()
            return
        }
        // Registers the app id with WeChat before any request is sent.
        api.registerApp(appId)
        if (shareParams == null) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "compose_wx_login"
            // When sendReq returns false, no answer will come, so the activity finishes with the
            // login still at code 2.
            requestSent = api.sendReq(req)
            if (!requestSent) finish()
        } else {
            share()
        }
    }

    override fun share() {
        // Message sources are tried in a fixed order: a shared bitmap, then a web page, then a
        // local image file, then a remote image URL, and plain text last.
        val params = shareParams ?: return
        val bitmap = ComposeManager.shareBitmap
        val media: WXMediaMessage
        when {
            bitmap != null -> {
                media = WXMediaMessage(WXImageObject(bitmap))
                // The thumbnail is 150 px wide and keeps the aspect ratio. A 600x400 bitmap gives
                // 150x100, and maxOf keeps a zero width from dividing by zero.
                media.thumbData = LUtils.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 150, 150 * bitmap.height / maxOf(1, bitmap.width), true), true)
            }
            !TextUtils.isEmpty(params.siteUrl) -> {
                val page = WXWebpageObject()
                page.webpageUrl = params.siteUrl
                media = WXMediaMessage(page)
                media.title = params.title
                media.description = params.text
                media.thumbData = params.imageData
            }
            !TextUtils.isEmpty(params.imagePath) -> {
                val image = WXImageObject()
                image.setImagePath(params.imagePath)
                media = WXMediaMessage(image)
                BitmapFactory.decodeFile(params.imagePath)?.let {
                    media.thumbData = LUtils.bmpToByteArray(Bitmap.createScaledBitmap(it, 150, 150 * it.height / maxOf(1, it.width), true), true)
                }
            }
            !TextUtils.isEmpty(params.imageUrl) -> {
                // The download callback turns the URL into a local path and calls share again,
                // which then takes the image-file branch.
                downloadImage()
                return
            }
            else -> {
                val text = WXTextObject()
                text.text = params.text
                media = WXMediaMessage(text)
                media.description = params.text
            }
        }
        val req = SendMessageToWX.Req()
        // The timestamp makes each transaction id distinct across shares.
        req.transaction = "share" + System.currentTimeMillis()
        req.message = media
        // flag 0 posts to Moments (the timeline); any other value sends to a chat session.
        req.scene = if (params.flag == 0) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        // A null wxApi counts as a failed send, the same as sendReq returning false.
        requestSent = wxApi?.sendReq(req) == true
        if (!requestSent) {
            shareRespond = ShareRespond().apply {
                sharePlatform = "wx"
                code = 3
                msg = "send failed"
            }
            finish()
        }
    }

    override fun downloadImage() {
        val params = shareParams ?: return
        ComposeManager.download(this, params.imageUrl, System.currentTimeMillis().toString() + ".png",
            object : HttpDownloadAdapter() {
                override fun onDownloadSuccess(file: File?) {
                    // imageUrl is cleared so that share cannot download again. If the file is
                    // null, both fields are null and share falls through to the text branch.
                    params.imagePath = file?.absolutePath
                    params.imageUrl = null
                    share()
                }

                override fun onDownloadFail(file: File?, throwable: Throwable?) {
                    shareRespond = ShareRespond().apply {
                        sharePlatform = "wx"
                        code = 3
                        msg = throwable?.toString()
                    }
                    finish()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Back from WeChat without an answer (the user left it): nothing more will come.
        if (requestSent) {
            // The resume that belongs to the activity's own start only sets the flag, and onPause
            // sets it too. The first resume after the activity has been covered by WeChat, with no
            // answer yet, therefore finishes.
            if (resumedAfterSend) finish() else resumedAfterSend = true
        }
    }

    override fun onPause() {
        super.onPause()
        if (requestSent) resumedAfterSend = true
    }

    override fun onDestroy() {
        // Matches the register call in initData, so no EventBus events reach a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onEventMainThread(resp: BaseResp) {
        // Clearing the flag stops onResume from finishing while the token and profile requests are
        // still running.
        requestSent = false
        if (resp is SendAuth.Resp) {
            // A cancel, a denial or an empty code finishes the login with code 2 still set.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && !TextUtils.isEmpty(resp.code)) {
                requestToken(resp.code)
            } else {
                finish()
            }
        } else {
            shareRespond = ShareRespond().apply {
                sharePlatform = "wx"
                code = when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> 1
                    BaseResp.ErrCode.ERR_USER_CANCEL -> 2
                    else -> 3
                }
                msg = resp.errStr
            }
            finish()
        }
    }

    private fun requestToken(code: String) {
        // The app id and its paired credential come from the "wx" entry of the share manager, not
        // from ComposeManager.wechatAppId as in initData.
        val config = ComposeManager.shareManager?.shareMap?.get("wx")
        val params = TalreraRequestParams(AppConfig.server("https://api.weixin.qq.com/sns/oauth2/access_token"))
            .add("appid", config?.appId)
            .add("secret", config?.appSecret)
            .add("code", code)
            .add("grant_type", "authorization_code")
        TalreraHttp.createHttp().get(params, String::class.java, object : CommonResponseListenner<String>() {
            override fun onSucceed(response: TalreraResponse<String>) {
                val json = try { JSONObject(response.get()) } catch (e: Exception) { null }
                // A body that is not JSON, or one without openid such as an error reply, finishes
                // the login at code 2.
                if (json == null || !json.has("openid")) {
                    finish()
                    return
                }
                // optString returns "" when access_token is absent, so requestUser still runs with
                // an empty token.
                requestUser(json.optString("access_token"), json.optString("openid"))
            }

            override fun onFailed(e: Exception, responseCode: Int) {
                finish()
            }
        })
    }

    private fun requestUser(token: String, openId: String) {
        val params = TalreraRequestParams(AppConfig.server("https://api.weixin.qq.com/sns/userinfo"))
            .add("access_token", token)
            .add("openid", openId)
        TalreraHttp.createHttp().get(params, String::class.java, object : CommonResponseListenner<String>() {
            override fun onSucceed(response: TalreraResponse<String>) {
                val json = try { JSONObject(response.get()) } catch (e: Exception) { null }
                // Only a reply that carries openid fills in the user and sets code 1; any other
                // reply finishes with code 2.
                if (json != null && json.has("openid")) {
                    val user = ThirdPartyUser()
                    user.unionId = json.optString("unionid")
                    user.nick = json.optString("nickname")
                    // optInt returns 0 when sex is missing or is not a number.
                    user.sex = json.optInt("sex")
                    user.avatar = json.optString("headimgurl")
                    user.country = json.optString("country")
                    user.province = json.optString("province")
                    user.city = json.optString("city")
                    user.openId = json.optString("openid")
                    user.accessToken = token
                    // The safe call matters because thirdPartyRespond is set in initData only in
                    // login mode.
                    thirdPartyRespond?.user = user
                    thirdPartyRespond?.code = 1
                }
                finish()
            }

            override fun onFailed(e: Exception, responseCode: Int) {
                finish()
            }
        })
    }
}

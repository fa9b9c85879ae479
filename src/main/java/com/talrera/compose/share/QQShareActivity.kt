/*
 * Drives one QQ interaction per launch: a QQ login or a share to QQ friends or Qzone, chosen by
 * whether shareParams is null. initData reads the "qq" ShareConfig and builds the Tencent client
 * on a disk-IO thread, then starts login or a share, with SDK calls posted back to the UI thread.
 * The activity is itself the IUiListener, so results routed through onActivityResult reach
 * onComplete, onCancel, onError and onWarning, which branch on the same null check. Login goes on
 * through user info and union id lookups into thirdPartyUser, while shares end in shareCallBack,
 * which posts a ShareRespond on EventBus and finishes.
 */
package com.talrera.compose.share

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.talrera.compose.bean.ShareConfig
import com.talrera.compose.bean.ShareParams
import com.talrera.compose.bean.ShareRespond
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.kt.showToast
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.ToastUtil
import com.tencent.connect.UnionInfo
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import de.greenrobot.event.EventBus
import org.json.JSONObject
import java.io.File
import java.util.ArrayList

class QQShareActivity : BaseShareActivity(), IUiListener  {

    /**
     * Null until the background task in initData creates it; every later use dereferences it with
     * !!, so login and share calls must come after that task.
     */
    private var mTencent: Tencent? = null

    companion object {

        /**
         * 带分享参数启动：分享
         */
        @JvmStatic
        fun start(context: Context, shareParams: ShareParams) {
            val starter = Intent(context, QQShareActivity::class.java)
            starter.putExtra("params", shareParams)
            context.startActivity(starter)
        }

        /**
         * 不带分享参数启动：QQ第三方登录
         */
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, QQShareActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initData() {
        if (shareParams == null) {
            // Login mode starts with code 2 preset; getUnionId sets 1 only when user info arrives,
            // so any earlier finish leaves code 2.
            thirdPartyRespond = ThirdPartyRespond().apply {
                platform = "qq"
                code = 2
            }
        }

        AppExecutors.diskIO().execute {

            // The cast throws if no "qq" entry is present, because a null map value cannot be cast
            // to the non-null ShareConfig.
            val config = ComposeManager.shareManager?.shareMap?.get("qq") as ShareConfig

            // The third argument is the FileProvider authority built from the package name; a
            // package "p" gives "p.fileprovider".
            mTencent = Tencent.createInstance(config.appId, this@QQShareActivity, LUtils.getPackageName(this@QQShareActivity)+".fileprovider")
            Tencent.setIsPermissionGranted(true)
            Tencent.resetTargetAppInfoCache()

            // Both false and null fall to the else branch.
            if (mTencent?.isQQInstalled(this) == true) {
                if (shareParams == null) {
                    // 用于第三方登陆
                    mTencent?.login(this, "all", this)
                } else {
                    // 分享;
                    if (shareParams!!.isShareToQQFriend) {
                        // 分享给qq好友
                        shareQQFriend()
                    } else {
                        // 分享到qq空间
                        share()
                    }

                }
            } else {
                ToastUtil.show("需安装QQ后才能" + if (shareParams == null) "登录" else "分享")
                // A new respond object with code 3 replaces the one built above, so platform is
                // not set on this path.
                thirdPartyRespond = ThirdPartyRespond()
                thirdPartyRespond?.code = 3
                finish()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QQ分享、QQ空间分享、登录的请求码
        if (requestCode == 10103 || requestCode == 10104 || requestCode == 11101) {
            // Any other request code is left to the superclass alone; these three are routed into
            // this activity's IUiListener methods.
            Tencent.onActivityResultData(requestCode, resultCode, data, this)
        }
    }

    /**
     * In share mode the four callbacks map to ShareRespond codes: complete 1, cancel 2, error 3,
     * warning 4. In login mode every callback but onComplete just finishes.
     */
    override fun onCancel() {
        if (shareParams == null) {
            finish()
        } else {
            shareCallBack(null, 2)
        }
    }

    override fun onComplete(response: Any?) {
        if (shareParams == null) {
            // Login mode takes the SDK result to be a JSONObject; any other type makes this cast
            // throw.
            loginSuccess(response as JSONObject)
        } else {
            shareCallBack(response, 1)
        }
    }

    override fun onError(uiError: UiError?) {
        if (shareParams == null) {
            finish()
        } else {
            shareCallBack(uiError, 3)
        }
    }

    override fun onWarning(code: Int) {
        // Code -19 gets an extra toast before the same handling as any other warning.
        if (code == -19) {
            ToastUtil.show("请授权QQ访问分享的文件的读取权限!")
        }
        if (shareParams == null) {
            finish()
        } else {
            shareCallBack(code, 4)
        }
    }

    override fun share() {
        // With no title only an image goes to Qzone: a local imagePath is published at once,
        // otherwise imageUrl is downloaded first and downloadImage carries the flow on.
        if (shareParams!!.title.isNullOrEmpty()) {
            // 如果没有title : 分享图片到QQ空间
            if (shareParams!!.imagePath.isNullOrEmpty()) {
                downloadImage()
            } else {
                publishToQZone()
            }
        } else {
            // 分享到QQ空间 : 图+文
            val params = Bundle()
            params.putInt("req_type", 1)
            params.putString("title", shareParams!!.title)
            params.putString("summary", shareParams!!.text)
            params.putString("targetUrl", shareParams!!.siteUrl)

            // The list holds zero, one or two entries, network URL first, then the local path.
            val imgPaths = ArrayList<String>()
            if (!TextUtils.isEmpty(shareParams!!.imageUrl)) {
                imgPaths.add(shareParams!!.imageUrl)
            }
            if (!TextUtils.isEmpty(shareParams!!.imagePath)) {
                imgPaths.add(shareParams!!.imagePath)
            }
            params.putStringArrayList("imageUrl", imgPaths)

            // initData calls this from a disk-IO thread, so the SDK call is posted to the UI
            // thread.
            runOnUiThread { mTencent!!.shareToQzone(this@QQShareActivity, params, this@QQShareActivity) }
        }
    }

    private fun loginSuccess(obj: JSONObject?) {
        if (obj != null) {
            // getString throws a JSONException when a key is absent, so a response missing any of
            // these three keys stops the flow here.
            val access_token = obj.getString("access_token")
            val expires_in = obj.getString("expires_in")
            val openID = obj.getString("openid")
            // The token is stored only if all three values are non-empty; isSessionValid below
            // then decides whether to go on.
            if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(expires_in)
                    && !TextUtils.isEmpty(openID)) {
                mTencent!!.openId = openID
                mTencent!!.setAccessToken(access_token, expires_in)
            }
            // If the session is not valid, no request follows and the activity is not finished
            // here.
            if (mTencent!!.isSessionValid) {
                val qqToken = mTencent!!.qqToken
                val info = UserInfo(this, qqToken)
                info.getUserInfo(object : BaseUIListener() {
                    override fun doCancel() {
                        super.doCancel()
                        finish()
                    }

                    // This response is the user info object; it is handed on so getUnionId can
                    // fill the user once the union id returns.
                    override fun doComplete(response: JSONObject?) {
                        super.doComplete(response)
                        getUnionId(response)
                    }

                    override fun doError(uiError: UiError?) {
                        super.doError(uiError)
                        finish()
                    }

                    override fun doWarning() {
                        super.doWarning()
                        finish()
                    }
                })

            }
        }
    }

    /**
     * 获取QQ-unionid
     */
    fun getUnionId(response: JSONObject?) {
        val qqToken = mTencent!!.qqToken
        val unionInfo = UnionInfo(this, qqToken)
        unionInfo.getUnionId(object : BaseUIListener() {

            override fun doCancel() {
                super.doCancel()
                finish()
            }

            override fun doComplete(response1: JSONObject?) {
                super.doComplete(response1)

                // The union id is written even when the user info is null; optString yields an
                // empty string if the key is missing.
                if (response1 != null) {
                    thirdPartyUser?.unionId = response1.optString("unionid")
                }

                if (response != null) {
                    // Only the exact value "男" maps to 1; every other gender, an empty string
                    // included, maps to 2.
                    val sex = if (response.optString("gender") == "男") 1 else 2

                    // 去掉头像地址中的反斜杠
                    val avatar = response.optString("figureurl_qq_2")
                    // Removes every backslash, so "a\/b\/c.png" becomes "a/b/c.png".
                    val avatar1 = avatar.replace("\\", "")

                    thirdPartyUser!!.nick = response.optString("nickname")
                    thirdPartyUser!!.avatar = avatar1
                    thirdPartyUser!!.sex = sex
                    thirdPartyUser!!.province = response.optString("province")
                    thirdPartyUser!!.city = response.optString("city")
                    thirdPartyUser!!.country = response.optString("country")
                    thirdPartyUser!!.accessToken = mTencent!!.accessToken
                    thirdPartyUser!!.openId = mTencent!!.openId
                    // Code 1 and the user are set only when the user info response is non-null;
                    // otherwise the code preset in initData stays.
                    thirdPartyRespond!!.code = 1
                    thirdPartyRespond!!.user = thirdPartyUser
                }

                // finish runs on every path out of this listener, success or not.
                finish()
            }

            override fun doError(uiError: UiError?) {
                super.doError(uiError)
                finish()
            }

            override fun doWarning() {
                super.doWarning()
                finish()
            }
        })
    }

    private fun shareQQFriend() {
        if (shareParams!!.title.isNullOrEmpty()) {
            // 没有标题去分享QQ好友 : 分享图片
            if (shareParams!!.imagePath.isNullOrEmpty()) {
                downloadImage()
            } else {
                // 快速分享 到QQ好友
                quickShareToQQFriend()
            }

        } else {
            val params = Bundle()
            params.putInt("req_type", 1)
            params.putString("title", shareParams!!.title)
            params.putString("summary", shareParams!!.text)
            params.putString("targetUrl", shareParams!!.siteUrl)

            // Unlike the Qzone share, only one image is sent: the network URL wins over the local
            // path, and when neither is set the value is an empty string.
            var imageUrl = ""
            if (!TextUtils.isEmpty(shareParams!!.imageUrl)) {
                //网络图片地址　
                imageUrl = shareParams!!.imageUrl
            } else if (!TextUtils.isEmpty(shareParams!!.imagePath)) {
                //本地图片地址
                imageUrl = shareParams!!.imagePath
            }
            params.putString("imageUrl", imageUrl)

            runOnUiThread { mTencent!!.shareToQQ(this@QQShareActivity, params, this@QQShareActivity) }
        }

    }

    /**
     * PS  : 必须有本地的图片路径
     */
    fun quickShareToQQFriend() {
        // Callers reach this after checking that imagePath is non-empty, or after a download has
        // set it.
        val params = Bundle()
        // 分享图片到qq
        params.putInt("req_type", 5)

        // 图片本地路径
        params.putString("imageLocalUrl", shareParams!!.imagePath)

        runOnUiThread { mTencent!!.shareToQQ(this@QQShareActivity, params, this@QQShareActivity) }
    }

    /**
     * o becomes msg through toString, so msg is null only when o is null; the respond is posted
     * before finish.
     */
    private fun shareCallBack(o: Any?, code: Int) {
        val respond = ShareRespond()
        respond.sharePlatform = "qq"
        respond.code = code
        respond.msg = o?.toString()
        EventBus.getDefault().post(respond)
        finish()
    }


    fun publishToQZone() {
        val params = Bundle()
        // Type 3 publishes images only, here a one-element list holding imagePath.
        params.putInt("req_type", 3)
        val imgPath = shareParams!!.imagePath
        val imagePaths = ArrayList<String>()
        imagePaths.add(imgPath)
        params.putStringArrayList("imageUrl", imagePaths)

        runOnUiThread {
            mTencent!!.publishToQzone(this@QQShareActivity, params, this@QQShareActivity)
        }

    }

    override fun downloadImage() {
        // The download starts only from onGranted, after READ_MEDIA_IMAGES is granted.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .request(object : OnPermissionCallback {

                    override fun onGranted(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        ComposeManager.download(
                                this@QQShareActivity,
                                shareParams!!.imageUrl, System.currentTimeMillis().toString() + ".png",
                                object : HttpDownloadAdapter() {
                                    // A failed download answers as an error (code 3).
                                    override fun onDownloadFail(file: File?, e: Throwable?) {
                                        super.onDownloadFail(file, e)
                                        shareCallBack(e, 3)
                                    }

                                    override fun onDownloadSuccess(file: File?) {
                                        super.onDownloadSuccess(file)
                                        // The downloaded path replaces imagePath, then the same
                                        // image-only routes as for a local image are taken.
                                        shareParams!!.imagePath = file?.absolutePath
                                        if (shareParams!!.isShareToQQFriend) {
                                            // 快速分享 到QQ好友
                                            quickShareToQQFriend()
                                        } else {
                                            // 分享到QQ空间
                                            publishToQZone()
                                        }
                                    }
                                })
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        // Denial finishes without posting any ShareRespond.
                        showToast(1, "请前往设置页面授权存储权限，才能使用该功能")
                        finish()
                    }
                })
    }
}

/*
 * Lets the user take a new avatar and nickname from a "wx" or "douyin" third-party login. The two
 * buttons start the login, and the result comes back later as a ThirdPartyRespond event on the
 * main thread. The dialog receives that event because it registers with EventBus in onCreate and
 * unregisters in onDestroy. On a successful login it sends the third-party profile to the server
 * in a lifecycle coroutine. Only when the server answers 200 does it copy avatar and nick into
 * App.myAccount, post the account and dismiss.
 */
package com.dorsavik.ukaka.module.myinfo

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.bean.ThirdPartyUser
import com.talrera.compose.kt.responseV2
import com.talrera.compose.main.ComposeManager
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.DialogChangeAvatarBinding
import com.dorsavik.ukaka.douyinapi.DouYinEntryActivity
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import de.greenrobot.event.EventBus
import kotlinx.coroutines.launch

class ChangeAvatarDialog : CompatDialogK<DialogChangeAvatarBinding>(), View.OnClickListener {
    companion object {
        /**
         *绑定第三方修改头像
         */
        @JvmStatic
        fun newInstance(): ChangeAvatarDialog {
            // The arguments bundle is empty; the dialog needs no input.
            val args = Bundle()
            val fragment = ChangeAvatarDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Builds a flat string map of the third-party profile plus device and session fields, and
     * reports whether the server accepted it.
     */
    private suspend fun reqUpdateUserInfo(user: ThirdPartyUser, platform: String): Boolean {
        val params = hashMapOf<String, String>()
        params["avatar"] = user.avatar
        params["nickName"] = user.nick
        params["accessToken"] = user.accessToken
        params["openId"] = user.openId
        // The third-party id is sent from unionId, matching authType "unionId".
        params["thirdId"] = user.unionId
        params["authType"] = "unionId"
        params["appname"] = App.mContext.getString(R.string.my_app_name)
        params["deviceId"] = MyConstants.IMEI
        params["downFrom"] = App.downLoadUrl
        params["platform"] = "Android"
        // Timestamp in milliseconds, an underscore, then two random characters from
        // APPUtils.getRandomCharAndNumr.
        params["requestId"] = "${System.currentTimeMillis()}_${APPUtils.getRandomCharAndNumr(2)}"
        params["sessionId"] = App.myAccount.data.sessionId
        params["system"] = "phone"
        params["version"] = App.curVersion
        // Any platform other than "wx" or "douyin" sends neither otherSource nor thirdType.
        if (TextUtils.equals(platform, "wx")) {
            params["otherSource"] = "0"
            params["thirdType"] = "weixin"
        } else if (TextUtils.equals(platform, "douyin")) {
            params["otherSource"] = "1"
            params["thirdType"] = "byteDanceApplets"
        }
        // 发起请求
        val request =
            App.retrofit.create(DollService::class.java).reqModifyThirdNickAvatar(params)
        // 解析成功与否
        val response = request.responseV2(true)
        // Success needs both a non-null parsed response and code 200; anything else returns false.
        return response != null && response.code == 200
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.st_tiktok -> {
                // 抖音登录
                DouYinEntryActivity.loginIntoDouyin(activity)
            }
            // Skipped while the dialog has no activity attached.
            R.id.tv_wx -> {
                activity?.run {
                    ComposeManager.login(this, "wx")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy so login results stop reaching a destroyed
        // dialog.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    /**
     * Only code 1 is handled; any other result is ignored and the dialog stays open.
     */
    fun onEventMainThread(respond: ThirdPartyRespond) {
        if (respond.code == 1) {
            // lifecycleScope cancels the update if the dialog is destroyed while it runs.
            lifecycleScope.launch {
                val change = reqUpdateUserInfo(respond.user, respond.platform)
                if (change) {
                    App.myAccount.data.avatar = respond.user.avatar
                    App.myAccount.data.nick = respond.user.nick
                    EventBus.getDefault().post(App.myAccount)

                    // dismissAllowingStateLoss still works if the result arrives after the host
                    // state was saved. On a failed update the dialog stays open and the account is
                    // unchanged.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // viewBinding may be null, and the listeners are attached only when it exists.
        viewBinding?.apply {
            stTiktok.setOnClickListener(this@ChangeAvatarDialog)
            tvWx.setOnClickListener(this@ChangeAvatarDialog)
        }
    }
}

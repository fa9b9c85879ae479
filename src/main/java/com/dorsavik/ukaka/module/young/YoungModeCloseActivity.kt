/*
 * Turns youth mode off once the user enters a password. The password comes from a PwdEditText and
 * is sent to closeYoungModel. When the call succeeds, the screen updates the cached account flag,
 * posts EventTypes.Young so other screens can refresh, and finishes. The phone button opens
 * PhoneLoginActivity with type 1 and purebind instead.
 */
package com.dorsavik.ukaka.module.young

import android.content.Context
import android.content.Intent
import android.view.View

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.EventTypes
import com.dorsavik.ukaka.databinding.AcYouthModePwdCloseBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.module.myinfo.PhoneLoginActivity
import com.dorsavik.ukaka.util.ToastUtil
import com.dorsavik.ukaka.view.PwdEditText

import de.greenrobot.event.EventBus

import kotlin.jvm.JvmStatic

import org.json.JSONObject

class YoungModeCloseActivity : BaseKtActivity<AcYouthModePwdCloseBinding>(), View.OnClickListener {

    /**
     * Holds the latest text reported by the password field, and stays null until the first change.
     */
    var password: String? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, YoungModeCloseActivity::class.java))
        }
    }

    override fun initData() {
        super.initData()
        viewBinding?.apply {
            etPassword.setOnTextChangeListener(object : PwdEditText.OnTextChangeListener {
                override fun onTextChange(s: String?) {
                    password = s;
                }
            })
            tvSure.setOnClickListener(this@YoungModeCloseActivity)
            tvPhone.setOnClickListener(this@YoungModeCloseActivity)
        }
    }

    /**
     * Phone and code are passed on to the API as given. This screen only calls it with nulls, so
     * the password is the only credential sent.
     */
    private fun closeYongMode(phone: String?, code: String?) {
        showLoadingProgress()
        api.closeYoungModel(password, phone, code)
                .enqueue(object : Tcallback<BaseEntity<JSONObject?>?>(this) {
                    override fun onCallback(entity: BaseEntity<JSONObject?>?, code: Int) {
                        dismissLoadingProgress()
                        // Only a positive code counts as success. Otherwise the loading indicator
                        // is dismissed and the screen stays open.
                        if (code > 0) {
                            ToastUtil.show("青少年模式关闭成功")
                            // Updates the in-memory account so that screens reading App.myAccount
                            // see the mode as off. The event tells its listeners to refresh.
                            App.myAccount.data.switchData.userAppLock = false
                            EventBus.getDefault().post(EventTypes.Young())
                            finish()
                        }
                    }
                }.acceptNullData(true))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_sure -> {
                // A null value and text shorter than 4 characters get the same prompt. Four or
                // more characters pass.
                if (password == null) {
                    ToastUtil.show("请输入4位数的密码")
                    return
                }
                if (password!!.length < 4) {
                    ToastUtil.show("请输入4位数的密码")
                    return
                }
                closeYongMode(null, null)
            }
            R.id.tv_phone -> {
                startActivity(Intent(this, PhoneLoginActivity::class.java)
                        .putExtra("type", 1)
                        .putExtra("purebind", true)
                )
            }
        }
    }
}

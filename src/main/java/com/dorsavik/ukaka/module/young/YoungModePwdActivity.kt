/*
 * Turns youth mode on by having the user set a password twice. Each PwdEditText reports its text
 * into a field. On confirm, the checks run in order: the first entry must be present, then the
 * second, then both must be at least 4 characters long, then they must match. Only after all of
 * them pass is openYoungMode called. On success, the screen sets the cached userAppLock flag,
 * posts EventTypes.Young and finishes.
 */
package com.dorsavik.ukaka.module.young

import android.content.Context
import android.content.Intent

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.bean.other.EventTypes
import com.dorsavik.ukaka.databinding.AcYouthModePwdBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.util.ToastUtil
import com.dorsavik.ukaka.view.PwdEditText

import de.greenrobot.event.EventBus

import kotlin.jvm.JvmStatic

import org.json.JSONObject

class YoungModePwdActivity : BaseKtActivity<AcYouthModePwdBinding>() {

    /**
     * These are the latest texts of the first and second fields, and each is null until its field
     * reports a change.
     */
    var password: String? = null
    var password2: String? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, YoungModePwdActivity::class.java))
        }
    }

    override fun initData() {
        super.initData()
        viewBinding?.apply {
            etPassword1.setOnTextChangeListener(object : PwdEditText.OnTextChangeListener {
                override fun onTextChange(s: String?) {
                    password = s;
                }
            })
            etPassword2.setOnTextChangeListener(object : PwdEditText.OnTextChangeListener {
                override fun onTextChange(s: String?) {
                    password2 = s
                }
            })

            tvSure.setOnClickListener {
                if (password == null) {
                    ToastUtil.show("请输入4位数的密码")
                    return@setOnClickListener
                }

                if (password2 == null) {
                    ToastUtil.show("请输入确认密码")
                    return@setOnClickListener
                }

                // The length check comes before the match check. For example, "123" against "1234"
                // gets the length prompt, while "1234" against "1235" gets the mismatch prompt.
                if (password!!.length < 4 || password2!!.length < 4) {
                    ToastUtil.show("请输入4位数的密码")
                    return@setOnClickListener
                }

                if (password != password2) {
                    ToastUtil.show("两次密码输入不一致")
                    return@setOnClickListener
                }

                openYoungMode()
            }
        }
    }

    private fun openYoungMode() {
        showLoadingProgress()
        // Only the first password is sent, since the checks above made both entries equal.
        api.openYoungModel(password)
                .enqueue(object : Tcallback<BaseEntity<JSONObject?>?>(this) {
                    override fun onCallback(entity: BaseEntity<JSONObject?>?, code: Int) {
                        dismissLoadingProgress()
                        // Only a positive code counts as success. Otherwise the loading indicator
                        // is dismissed and the screen stays open.
                        if (code > 0) {
                            ToastUtil.show("青少年模式成功开启")
                            App.myAccount.data.switchData.userAppLock = true
                            //发送全局刷新消息
                            EventBus.getDefault().post(EventTypes.Young())
                            finish()
                        }
                    }
                }.acceptNullData(true))
    }
}

/*
 * Shows whether youth mode is on and sends the user onward: initData fills the status, button and
 * tip texts from Account.isYouthOpen, and the button opens the close screen or the password
 * screen. The activity finishes itself when an EventTypes.Young event arrives.
 */
package com.dorsavik.ukaka.module.young

import android.content.Context
import android.content.Intent
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.other.EventTypes
import com.dorsavik.ukaka.databinding.AcYouthModeSettingBinding
import com.dorsavik.ukaka.module.base.BaseKtActivity

class YouthModeSettingActivity : BaseKtActivity<AcYouthModeSettingBinding>() {

    override fun initData() {
        super.initData()
        // viewBinding is nullable, so if the binding was not created nothing is filled and no
        // click listener is set.
        viewBinding?.run {
            val yoimg: String
            if (Account.isYouthOpen()) {
                yoimg = getString(R.string.young_mode_open, "已")
                val tmpsure = getString(R.string.young_mode_open_text, "关闭")
                tvSure.text = tmpsure
                tvTip.text = getString(R.string.young_mode_tip)
            } else {
                yoimg = getString(R.string.young_mode_open, "未")
                val tmpsure = getString(R.string.young_mode_open_text, "开启")
                tvSure.text = tmpsure
                tvTip.text = getString(R.string.young_mode_content)
            }
            tvContent.text = yoimg
            // The state is read again at tap time instead of reusing the branch above, so the
            // screen that opens follows the current value.
            tvSure.setOnClickListener {
                if (Account.isYouthOpen()) {
                    YoungModeCloseActivity.start(this@YouthModeSettingActivity)
                } else {
                    YoungModePwdActivity.start(this@YouthModeSettingActivity)
                }
            }
        }
    }

    /**
     * Finishing here means the texts set once in initData are not left showing an old state after
     * the mode changes.
     */
    fun onEventMainThread(code: EventTypes.Young) {
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, YouthModeSettingActivity::class.java)
            context.startActivity(starter)
        }
    }
}

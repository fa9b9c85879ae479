/*
 * A full-screen viewer for one local image. start() puts the path in the "value" extra, initData()
 * loads that path into image through ImageUtil.loadLocal, and ivClose finishes the activity.
 */
package com.dorsavik.ukaka.module.live

import android.content.Context
import android.content.Intent

import com.dorsavik.ukaka.databinding.AcLargeAppealPicBinding
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.util.ImageUtil

class LargeAppealPicActivity : BaseKtActivity<AcLargeAppealPicBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, path: String) {
            val intent = Intent(context, LargeAppealPicActivity::class.java)
            // The key must match the one initData reads.
            intent.putExtra("value", path)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        viewBinding?.apply {
            ImageUtil.loadLocal(this@LargeAppealPicActivity, intent.getStringExtra("value"), image)
            ivClose.setOnClickListener {
                finish()
            }
        }
    }
}

/*
 * Bridges the storage permission request to the download. A denial shows a toast naming the app's
 * permission settings, and a grant starts saveVideoNext for the stored URL.
 */
package com.dorsavik.ukaka.module.hightlight

import com.hjq.permissions.OnPermissionCallback
import com.talrera.compose.util.ToastUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.module.app.App

class SaveVideoPermissionCallback(
    private val activity: HighlightVideoActivity,
    private val path: String,
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // The message is built from the app name resource, whatever doNotAskAgain says.
        val content = App.mContext.run { String.format("获取不到存储权限,请到设置-应用程序-%s-权限开启相册/照片权限", getString(R.string.app_name)) }
        ToastUtil.show(content)
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        activity.saveVideoNext(path)
    }
}

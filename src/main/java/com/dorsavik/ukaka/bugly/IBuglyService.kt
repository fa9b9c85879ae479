/*
 * Declares crash-report registration and user tagging, as implemented by BuglyManager.
 */
package com.dorsavik.ukaka.bugly

import android.content.Context

interface IBuglyService {
    fun registerBugly(context: Context?)
    fun setUserInfo(context: Context?, oaid: String?, userId: String?)
}

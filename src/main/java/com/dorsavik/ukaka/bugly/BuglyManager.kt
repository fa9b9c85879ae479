/*
 * Sets up Bugly crash reporting through one shared instance. registerBugly builds a UserStrategy
 * carrying the device model and initialises CrashReport with debug mode off and the app id that
 * APPUtils.getMetaValue reads under BUGLY_APPID. setUserInfo tags reports with the OAID as device
 * id and with the user id.
 */
package com.dorsavik.ukaka.bugly

import android.content.Context
import android.os.Build
import com.dorsavik.ukaka.util.APPUtils
import com.tencent.bugly.crashreport.CrashReport
import kotlin.jvm.JvmStatic

class BuglyManager : IBuglyService {

    override fun registerBugly(context: Context?) {
        val userStrategy = CrashReport.UserStrategy(context)
        userStrategy.deviceModel = Build.MODEL
        CrashReport.initCrashReport(context, APPUtils.getMetaValue(context, "BUGLY_APPID"), false, userStrategy)
    }

    override fun setUserInfo(context: Context?, oaid: String?, userId: String?) {
        CrashReport.setDeviceId(context, oaid)
        CrashReport.setUserId(context, userId)
    }

    companion object {
        @Volatile
        var manager: BuglyManager? = null

        // Double-checked lazy creation of the shared instance
        @JvmStatic
        fun getInstance(): BuglyManager? {
            if (manager == null) {
                synchronized(BuglyManager::class.java) {
                    // The second check stops two threads that both passed the first check from
                    // each creating an instance.
                    if (manager == null) {
                        manager = BuglyManager()
                    }
                }
            }
            return manager
        }
    }
}

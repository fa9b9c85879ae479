/*
 * Supplies a SecureRandom when invoked: the strong instance on API 26 and up, else the default.
 */
package com.talrera.compose.util

import android.os.Build
import java.security.SecureRandom

internal object HashGeneratorSecureRandom : () -> SecureRandom {
    override fun invoke(): SecureRandom = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> SecureRandom.getInstanceStrong()
        else -> SecureRandom()
    }
}

/*
 * Measures the time a TCP connect to IMClient.host and IMClient.port takes, and returns it with
 * the current network type as a TRTCStatistics. ping blocks for up to TIMEOUT_MS, so it must run
 * off the main thread.
 */
package com.talrera.compose.util

import android.content.Context
import android.net.ConnectivityManager
import com.talrera.compose.bean.TRTCStatistics
import com.talrera.compose.im.IMClient
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Measures the link to the IM server: the time a TCP connect to its host and port takes.
 */
object PingManager {
    private const val TIMEOUT_MS = 2000

    fun ping(): TRTCStatistics {
        val rtt = try {
            Socket().use { socket ->
                val start = System.nanoTime()
                // Any failure, such as a timeout, a refused connection or an unknown host, yields
                // -1. Otherwise nanoseconds become milliseconds, so 35000000 ns gives 35.
                socket.connect(InetSocketAddress(IMClient.host, IMClient.port), TIMEOUT_MS)
                ((System.nanoTime() - start) / 1_000_000).toInt()
            }
        } catch (e: Exception) {
            -1
        }
        return TRTCStatistics(rtt, netType())
    }

    @Suppress("DEPRECATION")
    private fun netType(): String {
        // Returns "unknown" without an application and "none" without an active network; otherwise
        // it returns the type name, such as "WIFI" or "MOBILE".
        val app = LUtils.getApplication() ?: return "unknown"
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.typeName ?: "none"
    }
}

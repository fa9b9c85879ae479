package com.talrera.compose.google

import android.content.Context
import com.talrera.compose.util.LogUtil

/**
 * Google Play purchases: after the network comes back, purchases Play has not yet confirmed
 * would be handed to the server. This build carries no Play billing library, so there are none.
 */
object GoogleHelper {

    fun checkOrder(context: Context) {
        LogUtil.d("谷歌补单：无Google Play结算库，没有待确认的订单")
    }
}

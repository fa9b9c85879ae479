/*
 * Generic extensions that can be called on any receiver: they post game-log or message events on
 * the default EventBus, open a URL through APPUtils, or log the receiver; writeLog returns the
 * receiver so the call can stay inside a chain.
 */
package com.dorsavik.ukaka.kt

import android.content.Context

import com.dorsavik.ukaka.bean.other.EventTypes
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.LogUtil

import de.greenrobot.event.EventBus

fun <T> T.sendGameLog(logType: Int) {
    EventTypes.SendGameLog().also {
        it.logType = logType
    }.let {
        EventBus.getDefault().post(it)
    }
}

fun <T> T.jumpUrl(context: Context?, url: String?) {
    APPUtils.jumpUrl(context,url)
}


fun <T> T.obtainMsg(code : Int ){
    EventBus.getDefault().post(MsgEvent.obtain(code))
}

fun <T> T.obtainMsgAny(code : Int, obj : Any ){
    EventBus.getDefault().post(MsgEvent.obtain(code,obj))
}

fun <T> T.writeLog() : T{
    LogUtil.dx(this)
    return this
}

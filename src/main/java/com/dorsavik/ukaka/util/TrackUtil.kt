/*
 * Sends analytics events to the app's backend. Each public track method builds a map whose
 * event_name entry picks the event and whose other entries are its parameters, then hands it to
 * sendEvent. sendEvent takes event_name out, turns the rest into a JSON string and posts it
 * through DollService.reqTrackEvent with the device id and OS release. Calls are fire-and-forget:
 * the result callback is empty and errors are logged, not thrown.
 */
package com.dorsavik.ukaka.util

import android.os.Build
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.net.DollService
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 上报工具
 */
object TrackUtil {

    private const val TAG = "TrackUtil"

    // 事件类型常量
    object EventType {
        /**
         * The constant values, not their names, are what the server receives as the event name;
         * for example, PAGE_VIEW sends "AppPageLeave".
         */
        const val DOLL_CLICK = "AppClick"           // 点击娃娃   ： [商品ID、直播间ID]
        const val ENTER_LIVE_ROOM = "EnterLiveRoom"      // 进入直播间 ： [商品ID、直播间ID]
        const val GOOD_CATCH = "Gaming"                // 在玩娃娃 ： [商品ID]
        const val GOOD_CATCH_SUCCESS = "GamingCatch"        // 抓中娃娃 ： [商品ID、类型]
        const val PAGE_VIEW = "AppPageLeave"                    // 页面停留   ： [预留直播间ID、停留时长]
        const val SEARCH_GOOD = "SearchGoods"            // 搜索商品 ： [商品ID]
        const val SEARCH_CLICK = "SearchClick"           // 搜索点击 ： [商品ID、搜索关键字]
        const val SHARE = "ShareGoods"                       // 分享    ： [商品ID]
        const val CUSTOM = "Custom"                       // 自定义    ： [事件类型、自定义参数]
    }

    /**
     * 分享
     */
    fun trackShare(goodsId: String) {
        val event = mutableMapOf<String, Any?>(
            "event_name" to EventType.SHARE,
            "goods_id" to goodsId
        )
        sendEvent(event)
    }

    /**
     * 页面浏览
     */
    fun trackPageView(duration: Long, roomId: String) {
        // duration is sent as a Long under event_duration, in whatever unit the caller passes.
        val eventMap = mutableMapOf<String, Any>(
            "event_name" to EventType.PAGE_VIEW,
            "event_duration" to duration,
            "room_id" to roomId
        )
        sendEvent(eventMap)
    }

    /**
     * 搜索商品
     */
    fun trackSearchGoods(goodsId: String) {
        val eventMap = mutableMapOf<String, Any>(
            "event_name" to EventType.SEARCH_GOOD,
            "goods_id" to goodsId
        )
        sendEvent(eventMap)
    }

    /*搜索点击
    * @param goodsId 商品id
    * @param searchKey 搜索关键字
    */
    fun trackSearchClick(goodsId: String, searchKey: String) {
        val eventMap = mutableMapOf<String, Any>(
            "event_name" to EventType.SEARCH_CLICK,
            "goods_id" to goodsId,
            "search_key" to searchKey
        )
        sendEvent(eventMap)
    }

    /**
     * 娃娃点击
     */
    fun trackDollClick(goodsId: String, roomId: String) {
        val eventMap = mutableMapOf<String, Any>(
            "event_name" to EventType.DOLL_CLICK,
            "goods_id" to goodsId,
            "room_id" to roomId
        )
        sendEvent(eventMap)
    }

    /**
     * 进入直播事件
     */
    fun trackEnterLiveRoom(goodsId: String, roomId: String) {
        val eventMap = mutableMapOf<String, Any>(
            "event_name" to EventType.ENTER_LIVE_ROOM,
            "goods_id" to goodsId,
            "room_id" to roomId
        )
        sendEvent(eventMap)
    }

    /**
     * 游戏事件
     */
    fun trackGameStart(goodsId: String) {
        val eventMap = mutableMapOf<String, Any>(
            "event_name" to EventType.GOOD_CATCH,
            "goods_id" to goodsId
        )
        sendEvent(eventMap)
    }

    /**
     * 抓中娃娃事件
     */
    fun trackGameCatchSuccess(goodsId: String, type: String) {
        val eventMap = mutableMapOf<String, Any>(
            "event_name" to EventType.GOOD_CATCH_SUCCESS,
            "goods_id" to goodsId,
            "event_type" to type
        )
        sendEvent(eventMap)
    }

    /**
     * 自定义事件
     */
    fun trackCustomEvent(eventType: String, customParams: Map<String, Any>? = null) {
        val eventParams = mutableMapOf<String, Any>(
            "event_name" to EventType.CUSTOM,
            "event_type" to eventType
        )
        // Custom entries are added last, so a custom event_type or event_name key replaces the
        // built-in one. An empty event_name makes sendEvent drop the event.
        customParams?.let { eventParams.putAll(it) }
        sendEvent(eventParams)
    }


    /**
     * 发送事件（私有方法）
     */
    private fun sendEvent(eventParams: Map<String, Any?>) {
        try {
            // 取出事件名称
            val name = eventParams["event_name"] as? String
            // The as? cast yields null for a name that is not a String, so such events are logged
            // and dropped as well.
            if (name.isNullOrEmpty()) {
                LogUtil.e("$TAG sendEvent error: event_name is null or empty")
                return
            }

            // 从 eventParams 中移除 event_name，因为它已经被用作事件名称
            val mutableParams = eventParams.toMutableMap()
            mutableParams.remove("event_name")

            // 将其他参数转换为 JSON 字符串
            val paramsJson = JSONObject().apply {
                // On Android's org.json, putting a null value removes the key, so null parameters
                // are left out of the JSON.
                mutableParams.forEach { (key, value) ->
                    put(key, value)
                }
            }.toString()

            // 系统版本号(如:Android 10)
            val appVersion = "Android ${Build.VERSION.RELEASE}"

            // A new service proxy is created for each event; the constant "ukk" and
            // MyConstants.IMEI fill the remaining arguments.
            App.retrofit.create(DollService::class.java).reqTrackEvent(
                name, paramsJson, "ukk", MyConstants.IMEI, appVersion
            ).enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {

                }
            }.acceptNullData(true).showToast(false))

        } catch (e: Exception) {
            // Exceptions raised while building or enqueuing the request are logged here and do not
            // reach the caller.
            LogUtil.e("$TAG sendEvent error: ${e.message}")
        }
    }

    // 获取当前时间戳（格式化）
    private fun getCurrentTimestamp(): String {
        // Builds a new SimpleDateFormat on each call, since that class is not thread-safe; it uses
        // the device's default locale.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return format.format(Date())
    }

    // 获取应用版本
    private fun getAppVersion(): String {
        return App.curVersion
    }

    // 获取设备ID
    private fun getDeviceId(): String {
        return MyConstants.IMEI
    }
}

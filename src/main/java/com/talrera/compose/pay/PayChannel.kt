/*
 * Runs one payment attempt inside a FragmentActivity: it creates the order, hands the server's
 * prepay data to a subclass's SDK call, then polls the order status until it succeeds or the
 * retries run out. tCallback receives the order-creation response and calls pay; checkOrder and
 * checkOrderInternal then drive reqCheckOrder, which re-schedules itself through checkOrder(Long).
 * All instances share the companion orderId; each instance also has its own retryCount and apiMsg.
 * The inner lifecycle observer, registered in init, resumes polling when the page comes back and
 * cleans up when it is destroyed. Results go out through the two PayAdapter callbacks and
 * EventBus.
 */
package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.LifecycleObserver
import com.google.gson.Gson
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.bean.WxPayResp
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.ToastUtil
import de.greenrobot.event.EventBus
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call

/**
 * @desc 抽象的商品支付类，可包含虚拟币的充值与虚拟商品的支付
 */
abstract class PayChannel<T>(
    act: FragmentActivity,
    api: PayService?,
    orderReq: PayReq
) {

    // 微信支付配置及查单超限的回调
    var payConfigCallback: PayAdapter? = null

    // 下单与支付结果的回调
    var payCallback: PayAdapter? = null

    // 当前Activity
    var activity: FragmentActivity? = null

    // api接口
    var api: PayService? = null

    // 下订单请求的Body
    var body: RequestBody? = null

    // 支付的信息
    var payReq: PayReq

    // 页面生命周期的观察者，页面显示时，触发回调
    private var observer: UnregisterObserver? = null

    /**
     * Copy of the companion orderId taken when a query starts; every status request and onPayDone
     * callback uses this copy rather than orderId.
     */
    var apiMsg: String? = null

    var extraOrderId: String? = null

    /**
     * 当前扭蛋蛋图片信息
     */
    var eggIcon: String? = null
    /**
     * Number of status queries started in the current polling round; checkOrderInternal increments
     * it, and it goes back to 0 on success, on final failure or when apiMsg is empty.
     */
    private var retryCount = 0

    /**
     * Registers the observer at construction, so onResume can trigger a status query or a
     * payChannel.checkChinaPay call before any order is created.
     */
    init {
        this.payReq = orderReq
        this.api = api
        this.activity = act
        observer = UnregisterObserver(this, orderReq.payType)
        act.lifecycle.addObserver(observer!!)
    }

    /**
     * Handles the create-order response. pay runs before orderId is updated, so inside pay the
     * companion orderId still holds the previous order's value. On the failure branch, body.code
     * is written into payReq.site.
     */
    var tCallback: Tcallback<BaseEntity<T>> =
        object : Tcallback<BaseEntity<T>>() {
            override fun onCallback(body: BaseEntity<T>?, code: Int) {
                if (body == null) {
                    payCallback?.onCreateOrder(payReq, orderId, false)
                    onPayCorrupt(null as String?)
                    return
                }
                // Both the transport code and the body code must be positive, and only body.code
                // 200 counts as success; any other positive code goes to the BaseEntity overload
                // of onPayCorrupt.
                if (code > 0 && body.code > 0) {
                    // 下单成功
                    if (body.code == 200) {
                        pay(body.data!!)
                        if (body.data is PrepayResp) {
                            orderId = (body.data as PrepayResp).orderId
                        }
                        payCallback?.onCreateOrder(payReq, orderId)
                        return
                    } else {
                        payCallback?.onCreateOrder(payReq, orderId, false)
                        onPayCorrupt(body)
                    }

                } else {
                    val rechargeReq = payReq
                    val code = body.code
                    rechargeReq.site = code.toString()
                    payCallback?.onCreateOrder(payReq, orderId, false)
                    onPayCorrupt(body.msg)
                }
            }
        }

    /**
     * 构建下订单请求的Body
     */
    open fun createOrder() {
        // When isOpenPost is false the body is not rebuilt, so body keeps whatever it held before,
        // which is null on a fresh instance.
        if (payReq.isOpenPost) {
            val json = Gson().toJson(LUtils.toMap(payReq))
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        }
    }

    fun createPayV2Strict() {
        // A PayReqV2 request goes to createOrderV2 and anything else goes to createOrder; the
        // unchecked cast lets tCallback accept PrepayResp data.
        val call = if (payReq is PayReqV2) {
            api?.createOrderV2(body)
        } else {
            api?.createOrder(body)
        }
        if (call?.isExecuted == true) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        call?.enqueue(tCallback as Tcallback<BaseEntity<PrepayResp>>)
    }

    /**
     * 支付异常时关闭弹窗并提示
     */
    fun onPayCorrupt(msg: String?) {
        // Hides the cover and shows the message. The mini-app activity is closed only for a
        // non-empty message, so the null calls used after polling do not close it here.
        hideCover()
        ToastUtil.show(msg)
        if (!msg.isNullOrEmpty()) {
            destroyMiniActivity()
        }
    }

    /**
     * 调起对应支付方式的SDK
     */
    abstract fun pay(data: T)

    /**
     * Unlike the String overload, this never closes the mini activity; when the response carries
     * data, it posts a MsgEvent with the code and data instead.
     */
    fun onPayCorrupt(result: BaseEntity<T>) {
        hideCover()
        ToastUtil.show(result.msg)
        if (result.data != null) {
            EventBus.getDefault().post(MsgEvent.obtain(result.code, result.data))
        }
    }

    open fun checkOrder(isCloseCover: Boolean = true) {
        // Waits 300 before querying, the delay handed to post.
        AppExecutors.mainThread().post({ checkOrderInternal(isCloseCover) }, 300)
    }

    open fun checkOrder(delayMinutes: Long) {
        // The argument goes straight to post as the delay; the retry path passes 1000.
        AppExecutors.mainThread().post({ checkOrderInternal() }, delayMinutes)
    }

    private fun checkOrderInternal(isCloseCover: Boolean = true) {
        // Clears the main-thread executor's pending posts first, so only one scheduled query stays
        // alive at a time.
        AppExecutors.mainThread().clear()
        apiMsg = orderId
        if (apiMsg.isNullOrEmpty()) {
            return
        }

        retryCount++

        if (payReq.productType != HoldMachine) {
            val fm = activity!!.supportFragmentManager
            val fragment = fm.findFragmentByTag(ToastDialogFragment::class.java.simpleName)
            // 若ToastDialog没显示，则进行显示
            if (fragment == null) {
                val cover: ToastDialogFragment
                cover = when (payReq) {
                    is PayReqV2 -> ToastDialogFragment.newInstance(
                        (payReq as PayReqV2).chargeTips1,
                        (payReq as PayReqV2).chargeTips2
                    )
                    else -> ToastDialogFragment.newInstance()
                }
                cover.setCharging(true)
                cover.showAllowingLoss(
                    activity!!.supportFragmentManager,
                    ToastDialogFragment::class.java.simpleName
                )
            } else { // 否则，通知关闭弹窗
                // When the cover is already present, this sends a WxPayResp event instead of
                // adding a second dialog.
                sendWxCloseToastDialog(isCloseCover)
            }
        }
        reqCheckOrder()
    }

    /**
     * 检查支付结果
     */
    private fun reqCheckOrder() {
        // With no order id there is nothing to query, so the round is reset.
        if (apiMsg.isNullOrEmpty()) {
            retryCount = 0
            return
        }

        val call: Call<BaseEntity<QueryOrderResp>>?
        if (payReq is PayReqV2) {
            // Mall orders use checkOrder, a vipId of "baobao" queries the explicit "pay/pay/query"
            // path, and any other V2 order uses the default checkOrderV2.
            call = if ((payReq as PayReqV2).productType == Mall) {
                api?.checkOrder(apiMsg)
            } else if ("baobao" == (payReq as PayReqV2).vipId) {
                api?.checkOrderV2("pay/pay/query", apiMsg)
            } else {
                api?.checkOrderV2(apiMsg)
            }
        } else {
            call = api?.checkOrder(apiMsg)
        }
        if (call?.isExecuted == true) {
            return
        }

        call?.enqueue(object : Tcallback<BaseEntity<QueryOrderResp>?>() {
            override fun onCallback(body: BaseEntity<QueryOrderResp>?, code: Int) {
                // A null body neither retries nor reports, so polling stops silently.
                if (body == null) {
                    return
                }

                // Success: the null message hides the cover, then the state resets and the
                // listener is told. When isRefreshWechatConfig is set and the order is not Mall,
                // onPayDone waits until the config request returns, whether or not that request
                // succeeds.
                if (code > 0) {
                    onPayCorrupt(null as String?)
                    retryCount = 0
                    orderId = null
                    destroyMiniActivity()
                    if (payReq.isRefreshWechatConfig && payReq.productType != Mall) {
                        val chargeCall: Call<BaseEntity<PayConfigInfo?>?>? =
                            if (payReq is PayReqV2) {
                                api?.reqWechatConfigV2(payReq.rmb)
                            } else {
                                api?.reqWechatConfig()
                            }
                        if (chargeCall != null) {
                            chargeCall.enqueue(object :
                                Tcallback<BaseEntity<PayConfigInfo?>?>() {
                                override fun onCallback(
                                    config: BaseEntity<PayConfigInfo?>?,
                                    code: Int
                                ) {
                                    if (code > 0) {
                                        payConfigCallback?.onPayWxConfigDone(config?.data)
                                    }
                                    payCallback?.onPayDone(true, apiMsg, body.data)
                                }
                            })
                        }
                    } else {
                        payCallback?.onPayDone(true, apiMsg, body.data)
                    }
                    destroyObserver()
                    return
                }

                // 查询未成功，继续重试
                if (retryCount <= 5) {
                    checkOrder(1000)
                    return
                }



                onPayCorrupt(null as String?)
                destroyMiniActivity()
                // 超过查询次数
                if (retryCount == 6) {
                    payConfigCallback?.onCheckOrderMaxDone(activity, apiMsg)

                    payConfigCallback?.onCheckOrderMaxDoneV2(activity, apiMsg, payReq.productType)
                }

                // On final failure, a non-empty eggIcon is passed back inside an otherwise empty
                // QueryOrderResp.
                if (!eggIcon.isNullOrEmpty()) {
                    val resp = QueryOrderResp()
                    resp.eggIcon = eggIcon
                    payCallback?.onPayDone(false, apiMsg, resp)
                } else {
                    payCallback?.onPayDone(false, apiMsg, null)
                }
                destroyObserver()
                eggIcon = null
                orderId = null
                retryCount = 0
            }
        }.showToast(retryCount == 6 && !payReq.isShowMiniWxJump))
    }

    /**
     * 销毁当前小程序Activity
     */
    fun destroyMiniActivity() {
        // 小程序是否在运行
        var isRunning = false
        // payReq.className must name a class with a static, no-argument isMiniAppRunning; any
        // reflection failure leaves isRunning false, and then nothing is finished.
        try {
            val clazz = Class.forName(payReq.className)
            val declaredMethod = clazz.getDeclaredMethod(
                "isMiniAppRunning"
            )
            isRunning = declaredMethod.invoke(null) as Boolean
        } catch (e: Exception) {
        }

        // 只销毁小程序弹窗Activity
        val isOldActivity = activity!!.javaClass.simpleName == "MiniDialogActivity"

        // Only an activity whose simple class name is MiniDialogActivity is finished, and only
        // while the mini app reports that it is running.
        if (isOldActivity && isRunning) {
            activity?.finish()
        }
    }

    abstract fun checkChinaPay()

    /**
     * 通知关闭查询订单的弹窗
     */
    private fun sendWxCloseToastDialog(isCloseCover: Boolean) {
        val resp = WxPayResp()
        // Code 100 marks the close-dialog event; isCloseCover tells the subscriber whether to
        // close it.
        resp.code = 100
        resp.isCloseCover = isCloseCover
        EventBus.getDefault().post(resp)
    }

    /**
     * 销毁观察者
     */
    fun destroyObserver() {
        // Safe to call more than once: after the first call, observer is null and only the cover
        // removal repeats.
        if (observer != null) {
            activity!!.lifecycle.removeObserver(observer!!)
        }
        destroyCover()
        observer = null
    }

    /**
     * Removes the cover fragment in a transaction, whereas hideCover only dismisses it; both allow
     * state loss so they still work after onSaveInstanceState.
     */
    private fun destroyCover() {
        val fm = activity!!.supportFragmentManager
        val fragment = fm.findFragmentByTag(ToastDialogFragment::class.java.simpleName)
        // 若ToastDialog存在，则移除
        if (fragment != null) {
            val ft = fm.beginTransaction()
            ft.remove(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Inner class, so it reads the outer payReq and retryCount directly; payType is fixed when the
     * instance is created.
     */
    inner class UnregisterObserver(private val payChannel: PayChannel<*>, var payType: Int) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() { //    生命周期监听：Activity被销毁移除监听事件
            destroyObserver()
            AppExecutors.mainThread().clear()
            // Unregisters the channel from EventBus only if something registered it.
            if (EventBus.getDefault().isRegistered(payChannel)) {
                EventBus.getDefault().unregister(payChannel)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            when (payType) {
                ChinaPay -> payChannel.checkChinaPay()


                WxMini, Wexin, WxH5, WxHFMini -> {
                    // Acts only before a polling round has started (retryCount is 0). With
                    // isCheckOrderAfterPay set, it queries immediately without closing an existing
                    // cover; otherwise it asks subscribers to close the dialog.
                    if (payReq.isShowMiniWxJump && retryCount == 0) {
                        if (payReq.isCheckOrderAfterPay) {
                            checkOrderInternal(false)
                        } else {
                            sendWxCloseToastDialog(true)
                        }
                    }
                }
            }
        }
    }

    fun hideCover() {
        val fm = activity!!.supportFragmentManager
        val fragment = fm.findFragmentByTag(ToastDialogFragment::class.java.simpleName)
        if (fragment != null) {
            // Assumes that any fragment under this tag is a ToastDialogFragment.
            val dialog = fragment as ToastDialogFragment
            dialog.dismissAllowingStateLoss()
        }
    }

    fun isToastFragmentShowing(): Boolean {
        val fm = activity!!.supportFragmentManager
        val fragment = fm.findFragmentByTag(ToastDialogFragment::class.java.simpleName)
        // A fragment that has been added but is not visible counts as not showing.
        return fragment != null && fragment.isVisible
    }

    /**
     * orderId lives in the companion, so every channel instance reads and clears the same value.
     */
    companion object {
        // 当前订单号
        var orderId: String? = null

        // 支付类型
        const val Mall = "5"

        // 币
        const val Coin = "0"

        const val Vip = "1"

        const val Express = "2"

        const val HoldMachine = "3"

        // 邮费券
        const val PostageExpress = "4"

        const val Kill = "6"

        const val FanShang = "7"

        const val LuckBag = "8"

        // 支付渠道类型区分
        const val Ali = 0
        const val Wexin = 1
        const val WxH5 = 2
        const val WxMini = 3
        const val Huawei = 4
        const val ChinaPay = 22
        const val WxHFMini = 41
        const val AliH5 = 28

        // 谷歌支付
        const val GooglePay = 98

        /**
         * Array of two package-name strings grouped with GooglePay.
         */
        val GooglePayUnit = arrayOf("com.marketasia.oversea", "com.bubbot.oversea")

        @Deprecated("2025.10.17终止合作") const val HonorPay = 45
    }
}

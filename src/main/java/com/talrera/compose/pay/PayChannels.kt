package com.talrera.compose.pay

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.chinapay.mobilepayment.activity.MainActivity
import com.chinapay.mobilepayment.global.CPGlobalInfo
import com.chinapay.mobilepayment.utils.Utils
import com.talrera.compose.bean.AliPayH5Resp
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.util.HelperAdapter
import com.talrera.compose.util.LogUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import de.greenrobot.event.EventBus

/**
 * The channel that pays an order of the given pay type: WeChat (app pay, mini program or H5, as
 * the server's answer says), Alipay, ChinaPay. Whether it was paid is only ever known from the
 * server's order query.
 */
fun createPayChannel(act: FragmentActivity, api: PayService?, req: PayReq, wechatAppId: String?): PayChannel<PrepayResp> =
    when (req.payType) {
        PayChannel.ChinaPay -> ChinaPayChannel(act, api, req)
        PayChannel.Ali, PayChannel.AliH5 -> AliPayChannel(act, api, req)
        else -> WxPayChannel(act, api, req, wechatAppId)
    }

/**
 * Ends a payment that could not start: the cover goes, the caller hears it was not paid.
 */
private fun PayChannel<PrepayResp>.payFailed(orderId: String?, msg: String) {
    onPayCorrupt(msg)
    payCallback?.onPayDone(false, orderId, null)
    destroyObserver()
}

class WxPayChannel(act: FragmentActivity, api: PayService?, req: PayReq, private val appId: String?) :
    PayChannel<PrepayResp>(act, api, req) {

    override fun pay(data: PrepayResp) {
        val act = activity ?: return
        if (!TextUtils.isEmpty(data.h5Url)) {
            payConfigCallback?.onPayH5(act, data.h5Url, true)
            return
        }
        val wxAppId = if (TextUtils.isEmpty(data.appId)) appId else data.appId
        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(act, wxAppId, true)
        if (!wxApi.isWXAppInstalled) {
            payFailed(data.orderId, "请先安装微信")
            return
        }
        wxApi.registerApp(wxAppId)
        if (!TextUtils.isEmpty(data.miniAppId)) {
            val jump = object : HelperAdapter() {
                override fun onClickCenterButton() {
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = data.miniAppId
                    req.path = data.miniPath
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    wxApi.sendReq(req)
                }
            }
            val before = payConfigCallback
            if (payReq.isShowMiniWxJump && before != null) {
                before.onPayMiniWxJumpBefore(act, jump)
            } else {
                jump.onClickCenterButton()
            }
            return
        }
        val req = com.tencent.mm.opensdk.modelpay.PayReq()
        req.appId = wxAppId
        req.partnerId = data.partnerId
        req.prepayId = data.prepayId
        req.packageValue = data.packageValue
        req.nonceStr = data.noncestr
        req.timeStamp = data.timestamp
        req.sign = data.sign
        if (!wxApi.sendReq(req)) {
            payFailed(data.orderId, "微信支付调起失败")
        }
    }

    override fun checkChinaPay() {}
}

/**
 * Alipay: the server's H5 cashier page is opened by the app (onPayH5); its return posts an
 * AliPayH5Resp, which starts the order query.
 */
class AliPayChannel(act: FragmentActivity, api: PayService?, req: PayReq) :
    PayChannel<PrepayResp>(act, api, req) {

    override fun pay(data: PrepayResp) {
        val act = activity ?: return
        if (TextUtils.isEmpty(data.h5Url)) {
            // An app-pay order string needs the Alipay SDK, which this build does not carry.
            payFailed(data.orderId, "请先安装支付宝")
            return
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        payConfigCallback?.onPayH5(act, data.h5Url, true)
    }

    fun onEventMainThread(resp: AliPayH5Resp) {
        // This payment's return has come back: a later payment's return is its own channel's.
        EventBus.getDefault().unregister(this)
        checkOrder()
    }

    override fun checkChinaPay() {}
}

/**
 * ChinaPay: its payment screen is opened with the signed order; back on this screen its result
 * is read, and a success is confirmed by the order query.
 */
class ChinaPayChannel(act: FragmentActivity, api: PayService?, req: PayReq) :
    PayChannel<PrepayResp>(act, api, req) {

    override fun pay(data: PrepayResp) {
        val act = activity ?: return
        CPGlobalInfo.init()
        val intent = Intent(act, MainActivity::class.java)
        intent.putExtra("orderInfo", data.sign)
        intent.putExtra("mode", "00")
        act.startActivity(intent)
    }

    override fun checkChinaPay() {
        val result = Utils.getResultInfo() ?: return
        if (!TextUtils.isEmpty(result.respCode)) {
            LogUtil.dx("应答码：" + result.respCode + " 应答描述:" + result.respMsg + " 订单信息:" + result.orderInfo)
            if (TextUtils.equals(result.respCode, "0000")) {
                checkOrder()
            } else {
                payFailed(orderId, result.respMsg ?: "支付失败")
                orderId = null
            }
        }
        CPGlobalInfo.init()
    }
}

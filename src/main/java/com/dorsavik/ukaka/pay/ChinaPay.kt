/*
 * Pays through the ChinaPay SDK. submitOrder sends the request body to createOrder and hands the
 * reply to orderCallback. pay stores the order id and opens the SDK's MainActivity with the prepay
 * sign as orderInfo. When the host activity resumes, onActivityResume reads the SDK result and
 * either schedules a query or reports failure, clearing orderId.
 */
package com.dorsavik.ukaka.pay

import android.content.Intent
import android.text.TextUtils
import com.chinapay.mobilepayment.activity.MainActivity
import com.chinapay.mobilepayment.global.CPGlobalInfo
import com.chinapay.mobilepayment.utils.Utils
import com.dorsavik.ukaka.bean.pay.PayReq
import com.dorsavik.ukaka.bean.pay.PrepayResp
import com.dorsavik.ukaka.module.base.BaseActivity
import com.dorsavik.ukaka.module.base.BasePresenter
import com.dorsavik.ukaka.pay.api.PayService
import com.dorsavik.ukaka.service.LogService

class ChinaPay(act: BaseActivity<*, out BasePresenter<*, *>>, service: PayService, orderReq: PayReq) :
    PayChannel<PrepayResp>(act, service, orderReq) {
    override fun onActivityResume() {
        val resultInfo =
            Utils.getResultInfo()
        // With no result, nothing happens, so a resume without a payment attempt is ignored.
        if (resultInfo != null) {
            if (!TextUtils.isEmpty(resultInfo.respCode)) {
                val sb = StringBuilder()
                sb.append("应答码：").append(resultInfo.respCode)
                    .append(" \n 应答描述:")
                    .append(resultInfo.respMsg)
                    .append(" \n 订单信息:")
                    .append(resultInfo.orderInfo)
                LogService.writeLogx(sb.toString().trim())
                // Only code "0000" schedules a query; any other non-empty code tells the callback
                // the payment failed, clears orderId and reports respMsg.
                if (TextUtils.equals(resultInfo.respCode, "0000")) {
                    scheduleQuery()
                } else {
                    if (null != payCallback) payCallback.onPayDone(false, orderId, null)
                    orderId = null
                    onPayError(resultInfo.respMsg)
                }
            }
            // Runs for every non-null result, even one with an empty code.
            CPGlobalInfo.init()
        }
    }

    override fun submitOrder() {
        payService.createOrder(requestBody).enqueue(orderCallback)
    }

    override fun pay(data: PrepayResp) {
        orderId = data.orderId
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("orderInfo", data.sign)
        intent.putExtra("mode", "00")
        activity.startActivity(intent)
    }
}

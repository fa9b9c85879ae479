package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.util.HelperAdapter

/**
 * Callbacks of a payment. The one given to ComposeManager.injectPay serves every payment (it
 * fills in the request, may stop it, shows the app's dialogs); the one given to payV2 hears how
 * that payment went.
 */
abstract class PayAdapter {

    /**
     * Develop mode (the test environment).
     */
    var develop: Boolean = false

    /**
     * Fill in the request parameters before the order is placed.
     */
    open fun onPayBeforeV2Params(payReqV2: PayReqV2?) {}

    /**
     * True stops the payment before any order is placed.
     */
    open fun onPayInterrupt(activity: FragmentActivity?, payReq: PayReq): Boolean = false

    /**
     * The order was placed (isSuccess) or refused; orderId is the server's id.
     */
    open fun onCreateOrder(payReq: PayReq, orderId: String?, isSuccess: Boolean = true) {}

    /**
     * The payment's outcome after the order query.
     */
    open fun onPayDone(isSuccess: Boolean, orderId: String?, resp: QueryOrderResp?) {}

    open fun onPayWxConfigDone(info: PayConfigInfo?) {}

    /**
     * The order query gave up; the payment may still arrive later.
     */
    open fun onCheckOrderMaxDone(act: FragmentActivity?, orderId: String?) {}

    open fun onCheckOrderMaxDoneV2(act: FragmentActivity?, orderId: String?, productType: String?) {}

    /**
     * An H5 cashier page to open (data is its url).
     */
    open fun onPayH5(act: FragmentActivity?, data: String?, isH5Pay: Boolean) {}

    /**
     * Before jumping to the WeChat mini program: show the notice, then call
     * helper.onClickCenterButton() to go.
     */
    open fun onPayMiniWxJumpBefore(act: FragmentActivity?, helper: HelperAdapter) {
    }
}

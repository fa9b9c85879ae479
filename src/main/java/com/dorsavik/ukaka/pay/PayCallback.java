package com.dorsavik.ukaka.pay;

import com.dorsavik.ukaka.bean.pay.QueryOrderInfo;

/**
 * PayChannel calls onPayDone only with success true, after the order check succeeds.
 */
public interface PayCallback {

    /**
     *
     * @param success 支付是否成功
     * @param orderId 订单id
     * @param orderInfo 支付完成订单信息
     */
    void onPayDone(boolean success, String orderId, QueryOrderInfo orderInfo);
}

/*
 * Launches WeChat or Alipay payment from a prepay response.
 */
package com.dorsavik.ukaka.pay;

import com.dorsavik.ukaka.bean.pay.PrepayResp;

public interface PayProxy {
    /**
     * 接入微信
     */
    void payWx(PrepayResp payResp);

    /**
     * 阿里支付
     */
    void payAli(PrepayResp payResp);
}

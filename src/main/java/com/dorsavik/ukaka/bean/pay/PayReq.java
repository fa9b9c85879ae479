/*
 * Serializable request bean for starting a payment: product, product type and pay type, plus
 * optional coupon, channel, session and extra strings. The three-argument constructor sets only
 * those three fields, leaving the other strings null and isH5WxMini false, while
 * checkOrderAfterPay keeps its initial true.
 */
package com.dorsavik.ukaka.bean.pay;

import java.io.Serializable;

public class PayReq implements Serializable {

  public String couponId;//优惠券不需要可不传
  public String productId;
  public int productType;
  public int payType;
  public String seckill_id;
  public String banner_id;
  public String site;//渠道，或者明细位置
  public String sessionId;
  public String extra;
  public boolean isH5WxMini;//是否h5
  /**
   * Private with accessors, unlike the public fields; it starts true, so a caller must call
   * setCheckOrderAfterPay(false) to turn the check off.
   */
  private boolean checkOrderAfterPay = true;//支付后是否校验订单状态

  public PayReq() {
  }

  public PayReq(String productId, int productType, int payType) {
    this.productId = productId;
    this.payType = payType;
    this.productType = productType;
  }

  public boolean isCheckOrderAfterPay() {
    return checkOrderAfterPay;
  }

  public void setCheckOrderAfterPay(boolean checkOrderAfterPay) {
    this.checkOrderAfterPay = checkOrderAfterPay;
  }

  public static class PayExtra {

    public String remoteAddr;//用户ip
    public String comment;//留言
    public String machineId;//房间
    public String couponId;//优惠券id
    public String addressId;//地址id
    public String orderIdList;//订单集合
    public String activityOrderIdList;//活动道具，商品
    public String coinPostageId;//邮费
    public String typeEvent;//状态位
  }
}

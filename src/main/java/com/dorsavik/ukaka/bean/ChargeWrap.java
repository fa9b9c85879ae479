/*
 * Groups recharge offers into several lists, one of them deprecated, together with the
 * alipayActText and unionPayActText strings and the alipayAct flag.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class ChargeWrap {
    public List<ChargeBean> list;
    @Deprecated
    public List<ChargeBean> activityItemVo;
    public List<ChargeBean> activityList;
    public List<ChargeBean> cardList;//0元购
    public List<ChargeBean> couponList;       //新人优惠券
    public String alipayActText;
    public String unionPayActText;
    public int alipayAct;//支付宝特殊充值活动
}

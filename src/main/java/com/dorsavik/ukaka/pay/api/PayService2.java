/*
 * Wraps an arbitrary object as a CoinService. The constructor keeps the object only if it
 * implements CoinService, and both order calls forward to it, returning null instead of a Call
 * when nothing was kept.
 */
package com.dorsavik.ukaka.pay.api;

import com.dorsavik.ukaka.bean.other.AliPayBean;
import com.dorsavik.ukaka.bean.other.BaseEntity;
import com.dorsavik.ukaka.bean.other.WeiXinPayInfoBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.QueryMap;

public class PayService2 implements CoinService {
    private CoinService service;

    /**
     * A null or non-CoinService argument leaves service null, so every later order call returns
     * null and callers must check before enqueueing.
     */
    public PayService2(Object object) {
        if (object instanceof CoinService) {
            service = (CoinService) object;
        }
    }

    @Override
    public Call<BaseEntity<AliPayBean.DataBean>> orderAli(Map<String, String> params) {
        if (service != null) {
            return service.orderAli(params);
        } else
        return null;
    }

    @Override
    public Call<BaseEntity<WeiXinPayInfoBean.Data>> orderWx(@QueryMap Map<String, String> params) {
        if (service != null) {
            return service.orderWx(params);
        } else
        return null;
    }

    /**
     * Always reports false.
     */
    public boolean isHoldMachineService() {
        return false;
    }
}

/*
 * Declares two Retrofit GET endpoints that each create a payment order from caller-supplied query
 * parameters and return the server's wrapped order data.
 */
package com.dorsavik.ukaka.pay.api;

import com.dorsavik.ukaka.bean.other.AliPayBean;
import com.dorsavik.ukaka.bean.other.BaseEntity;
import com.dorsavik.ukaka.bean.other.WeiXinPayInfoBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CoinService {
    @GET("alipay/createOrder")
    Call<BaseEntity<AliPayBean.DataBean>> orderAli(@QueryMap Map<String, String> params);

    /**
     * Same query-map pattern as the Alipay order call, but the wrapped result is WeChat payment
     * data.
     */
    @GET("wx/unifiedorder")
    Call<BaseEntity<WeiXinPayInfoBean.Data>> orderWx(@QueryMap Map<String, String> params);
}

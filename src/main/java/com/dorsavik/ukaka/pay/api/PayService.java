/*
 * Retrofit endpoints for payment orders: two POST calls send a JSON request body, and one GET call
 * looks up an order by its number; each returns a BaseEntity wrapper.
 */
package com.dorsavik.ukaka.pay.api;

import com.dorsavik.ukaka.bean.other.BaseEntity;
import com.dorsavik.ukaka.bean.other.QueryOrderBean;
import com.dorsavik.ukaka.bean.pay.PrepayResp;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayService {

    /**
     * A raw RequestBody is passed through by Retrofit without conversion, so the caller must
     * already have serialized the JSON.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("pay/createPayOrder")
    Call<BaseEntity<PrepayResp>> createOrder(@Body RequestBody body);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("pay/index")
    Call<BaseEntity<String>> orderWxH5(@Body RequestBody body);

    @GET("pay/queryHoldOrder")
    Call<BaseEntity<QueryOrderBean.Data>> checkHoldOrder(@Query("orderNum") String orderNum);
}

package com.talrera.compose.pay

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The pay server: placing an order (the body is the JSON of the PayReq), querying whether it was
 * paid, and the WeChat pay switches.
 */
interface PayService {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("pay/pay/createOrder")
    fun createOrder(@Body body: RequestBody?): Call<BaseEntity<PrepayResp>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("pay/pay/createOrderV2")
    fun createOrderV2(@Body body: RequestBody?): Call<BaseEntity<PrepayResp>>

    @GET("pay/pay/queryOrder")
    fun checkOrder(@Query("orderId") orderId: String?): Call<BaseEntity<QueryOrderResp>>

    @GET("pay/pay/queryOrderV2")
    fun checkOrderV2(@Query("orderId") orderId: String?): Call<BaseEntity<QueryOrderResp>>

    /**
     * The query at a path of the caller's choice (relative to the base url).
     */
    @GET
    fun checkOrderV2(@Url path: String, @Query("orderId") orderId: String?): Call<BaseEntity<QueryOrderResp>>

    /**
     * Hold-machine orders, ids joined by commas.
     */
    @GET("pay/pay/queryHoldOrderV2")
    fun checkHoldOrderV2(@Query("orderIds") orderIds: String?): Call<BaseEntity<QueryOrderResp>>

    @GET("charge/userCharge/wechatConfig")
    fun reqWechatConfig(): Call<BaseEntity<PayConfigInfo?>?>

    @GET("charge/userCharge/wechatConfig")
    fun reqWechatConfigV2(@Query("rmb") rmb: String?): Call<BaseEntity<PayConfigInfo?>?>
}

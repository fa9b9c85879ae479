/*
 * Reports an ad activation to the ad platform's upload endpoint. encode AES-encrypts the oaid, the
 * fields go into a JSON body, and an MD5 signature over that JSON, the timestamp and a secret goes
 * into the headers. The request is sent asynchronously, and its response or failure is only
 * logged.
 */
package com.dorsavik.ukaka.util

import android.util.Base64
import com.alibaba.fastjson.JSON
import com.tencent.smtt.utils.Md5Utils
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object OppoAdRequest {
    /**
     * @param oaid 媒体oaid
     */
    @JvmStatic
    fun requestOppoActivate(oaid: String, pak: String, dataType: Int, adId: Long) {

        LogUtil.i("oppo-> 广告请求,开始请求", true)
        // The same timestamp goes into the body, the signed string and the timestamp header, so
        // all three must stay one value.
        val nowTime = System.currentTimeMillis()
        val map = HashMap<String, Any?>()
        val s = encode(oaid.toByteArray(), "YOUR_OPPO_AES_KEY_BASE64")
        map["ouId"] = s
        map["timestamp"] = nowTime
        map["pkg"] = pak
        map["dataType"] = dataType
        map["channel"] = "1"
        map["type"] = 0
        map["ascribeType"] = "0"
        map["adId"] = adId
        val s1 = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JSON.toJSONString(map))
        // The signature is computed over a second serialization of the same map, so the map must
        // not change between building the body and signing.
        val sign = Md5Utils.getMD5(JSON.toJSONString(map) + nowTime + "YOUR_OPPO_SIGN_SECRET")
        val request = Request.Builder().url("https://api.ads.heytapmobi.com/api/uploadActiveData")
            .post(s1).header("signature", sign)
            .header("timestamp", nowTime.toString()).build()
        val call = OkHttpClient().newCall(request)
        LogUtil.dx("oppo-> request参数:" + JSON.toJSONString(map))
        LogUtil.dx("oppo-> request参数 Header:" + request.headers())

        call.enqueue(object : Callback {
            // Runs on OkHttp's background thread; the whole body is read into a UTF-8 string and
            // logged.
            override fun onResponse(call: Call, response: Response) {
                val data = response.body()?.bytes()?.toString(Charsets.UTF_8)
                LogUtil.dx("oppo-> 广告请求完成:" + data)
            }

            override fun onFailure(call: Call, e: IOException) {
                LogUtil.dx("oppo-> 广告请求 失败:" + e.message)
            }

        })
    }

    /**
     * AES加密
     * @param content 需要加密的字段
     * @param aesKey AES密钥，
     */
    fun encode(content: ByteArray?, aesKey: String?): String {
        // Decodes the key from Base64, encrypts with AES/ECB/PKCS5Padding and returns Base64 text.
        // Line breaks are stripped because Base64.DEFAULT wraps lines. Any exception, such as a
        // key of the wrong length, yields an empty string.
        return try {
            val raw = Base64.decode(aesKey, Base64.DEFAULT)
            val secretKeySpec = SecretKeySpec(raw, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
            val encrypt = cipher.doFinal(content)
            val ret = Base64.encodeToString(encrypt, Base64.DEFAULT)
            ret.replace("\r", "").replace("\n", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

}

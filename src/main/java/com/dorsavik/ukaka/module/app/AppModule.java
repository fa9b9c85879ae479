/*
 * Supplies three singletons through Hilt: one OkHttp client, one Retrofit built on that client,
 * and one WeChat API object. Each is @Singleton, so each provide method runs at most once per
 * component, and values it reads, such as the dispatcher address, are fixed at that moment.
 */
package com.dorsavik.ukaka.module.app;

import android.content.Context;
import android.text.TextUtils;

import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.constant.MyConstants;
import com.talrera.compose.main.ComposeManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What the singleton component hands to the @Inject fields of App, LoginActivity and the live
 * room: the shared OkHttp client, the dispatcher's Retrofit and the WeChat API.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {

    /**
     * Every request carries the logged-in user's session as the sessionId parameter, unless the
     * call passes one itself.
     */
    @Provides
    @Singleton
    public static OkHttpClient provideClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The session is read on every request, so a login or logout takes effect
                    // without rebuilding the client. With session abc, .../list?page=2 becomes
                    // .../list?page=2&sessionId=abc. An empty session, or a sessionId the call
                    // already has (even an empty one), leaves the URL as it is.
                    Request request = chain.request();
                    String sid = Account.curSid();
                    if (!TextUtils.isEmpty(sid) && request.url().queryParameter("sessionId") == null) {
                        HttpUrl url = request.url().newBuilder().addQueryParameter("sessionId", sid).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    @Provides
    @Singleton
    public static Retrofit provideDispatchRetrofit(OkHttpClient client) {
        // Retrofit throws here unless the dispatcher address ends with "/".
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(MyConstants.DISPATCH_ADDRESS)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public static IWXAPI provideWxApi(@ApplicationContext Context context) {
        // The third argument asks the WeChat SDK to check the app's signature.
        return WXAPIFactory.createWXAPI(context, ComposeManager.getInstance().getWechatAppId(), true);
    }
}

// Stand-in for EasyHttp (com.hjq.http): not the vendor's code; only the members this app calls.
package com.hjq.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestInterceptor;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request described by an api object (IRequestHost + IRequestApi, optionally
 * IRequestInterceptor), sent through OkHttp. T is the caller's result type.
 */
public class HttpRequest<T> {
    private final OkHttpClient client;
    private final Object api;

    public HttpRequest(OkHttpClient client, Object api) {
        this.client = client;
        this.api = api;
    }

    /** Sends body (GET when null) to host + api, through the api's interceptor. */
    public Response execute(RequestBody body) throws IOException {
        String url = ((IRequestHost) api).getHost() + ((IRequestApi) api).getApi();
        Request request = new Request.Builder().url(url).method(body == null ? "GET" : "POST", body).build();
        if (api instanceof IRequestInterceptor) {
            request = ((IRequestInterceptor) api).interceptRequest(this, request);
        }
        return client.newCall(request).execute();
    }
}

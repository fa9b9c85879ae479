// Stand-in for EasyHttp (com.hjq.http): not the vendor's code; only the members this app calls.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import okhttp3.Request;

public interface IRequestInterceptor {
    /** May replace the OkHttp request just before it is sent; by default it is kept. */
    default Request interceptRequest(HttpRequest<?> httpRequest, Request request) {
        return request;
    }
}

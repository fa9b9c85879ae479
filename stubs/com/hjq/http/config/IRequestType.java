// Stand-in for EasyHttp (com.hjq.http): not the vendor's code; only the members this app calls.
package com.hjq.http.config;

public interface IRequestType {
    IRequestBodyStrategy getBodyType();
}

// Stand-in for EasyHttp (com.hjq.http): not the vendor's code; only the members this app calls.
package com.hjq.http.config;

/** How a request's parameters are sent in its body. */
public interface IRequestBodyStrategy {
}

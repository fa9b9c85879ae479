// Stand-in for NoHttp (com.yolanda.nohttp): not the vendor's code; only the members this app calls.
package com.yolanda.nohttp;

/** Told when a request succeeded; what: the caller's request code. */
public interface OnResponseListener<T> {
    void onSucceed(int what, T response);
}

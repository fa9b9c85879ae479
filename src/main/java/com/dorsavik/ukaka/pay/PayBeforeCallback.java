/*
 * Invoked by PayUtils.reqWxConfig once the WeChat config request completes, whether it succeeded
 * or not.
 */
package com.dorsavik.ukaka.pay;

public interface PayBeforeCallback {
    void onPayBefore();
}

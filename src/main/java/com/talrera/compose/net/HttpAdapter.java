package com.talrera.compose.net;

/**
 * Callback of an upload or plain http call: the server's answer or the failure.
 */
public abstract class HttpAdapter {

    public void onHttpSuccess(String data) {
    }

    public void onHttpFail(Throwable throwable) {
    }
}

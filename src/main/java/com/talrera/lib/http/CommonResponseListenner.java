package com.talrera.lib.http;

/**
 * A request listener that only cares about the outcome.
 */
public abstract class CommonResponseListenner<T> extends OnTalreraResponseListener<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}

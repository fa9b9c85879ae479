package com.talrera.lib.http;

/**
 * Callbacks of a request, on the main thread: onStart, then onSucceed or onFailed (with the http
 * code, or -1 when there was no answer), then onFinish.
 */
public abstract class OnTalreraResponseListener<T> {

    public abstract void onStart();

    public abstract void onSucceed(TalreraResponse<T> response);

    public abstract void onFailed(Exception e, int responseCode);

    public abstract void onFinish();
}

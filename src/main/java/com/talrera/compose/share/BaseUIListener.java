/*
 * Adapts the Tencent IUiListener callbacks so that results arrive on the main thread. Each
 * callback packs its payload into a Message for a Handler bound to the main looper. That handler
 * dispatches to the overridable doComplete, doError, doCancel or doWarning hooks, which are empty
 * here. Subclasses override only the hooks they need. Once cancel is called, later callbacks are
 * dropped before they reach the handler.
 */
package com.talrera.compose.share;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class BaseUIListener implements IUiListener {
    private static final int ON_COMPLETE = 0;
    private static final int ON_ERROR = 1;
    private static final int ON_CANCEL = 2;
    private static final int ON_WARNING = 3;

    /**
     * Set by cancel and never cleared; checked at the start of every callback.
     */
    private boolean mIsCaneled;

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ON_COMPLETE:
                    // The cast expects onComplete to have been given a JSONObject; any other type
                    // throws on the main thread.
                    JSONObject response = (JSONObject) msg.obj;
                    doComplete(response);
                    break;
                case ON_ERROR:
                    UiError e = (UiError) msg.obj;
                    doError(e);
                    break;
                case ON_CANCEL:
                    doCancel();
                    break;
                case ON_WARNING:
                    doWarning();
                    break;
                default:
                    break;
            }
        }
    };

    public void doComplete(JSONObject response) {
    }

    public void doError(UiError e) {
    }

    public void doCancel() {
    }

    public void doWarning() {
    }

    @Override
    public void onCancel() {
        // The flag is checked only when posting, so messages queued before cancel are still
        // dispatched.
        if (mIsCaneled) return;
        Message msg = mHandler.obtainMessage();
        msg.what = ON_CANCEL;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onComplete(Object response) {
        if (mIsCaneled) return;
        Message msg = mHandler.obtainMessage();
        msg.what = ON_COMPLETE;
        msg.obj = response;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onError(UiError e) {
        if (mIsCaneled) return;
        Message msg = mHandler.obtainMessage();
        msg.what = ON_ERROR;
        msg.obj = e;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onWarning(int code) {
        if (mIsCaneled) return;
        Message msg = mHandler.obtainMessage();
        // The warning code is not put in the message, so doWarning gets no argument.
        msg.what = ON_WARNING;

        mHandler.sendMessage(msg);
    }

    public void cancel() {
        mIsCaneled = true;
    }
}

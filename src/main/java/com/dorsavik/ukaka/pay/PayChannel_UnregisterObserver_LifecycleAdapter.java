/*
 * Routes lifecycle events to UnregisterObserver. ON_DESTROY calls onDestroyx, ON_RESUME calls
 * onResume, and every other event does nothing, as does the onAny pass. When a MethodCallsLogger
 * is supplied, each method runs only if approveCall allows it for that event.
 */
package com.dorsavik.ukaka.pay;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PayChannel_UnregisterObserver_LifecycleAdapter implements GeneratedAdapter {
    final PayChannel.UnregisterObserver observer;


    PayChannel_UnregisterObserver_LifecycleAdapter(PayChannel.UnregisterObserver observer) {
        this.observer = observer;

    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroyx", 1)) {
                observer.onDestroyx();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                observer.onResume();
            }
        }
    }
}

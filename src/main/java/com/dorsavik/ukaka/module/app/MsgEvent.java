package com.dorsavik.ukaka.module.app;

/**
 * The app's EventBus message: what names the event (the codes live in MyConstants and at the
 * posting sites), obj carries a payload and arg an int such as an id or a number of seconds.
 * Receivers handle it in onEventMainThread(MsgEvent).
 */
public class MsgEvent {
    public int what;
    public Object obj;
    public int arg;

    public static MsgEvent obtain(int what) {
        MsgEvent event = new MsgEvent();
        event.what = what;
        return event;
    }

    public static MsgEvent obtain(int what, Object obj) {
        MsgEvent event = obtain(what);
        event.obj = obj;
        return event;
    }

    /**
     * Lets Kotlin callers name the payload type, as in MsgEvent.obtain&lt;Any?&gt;(code). The first
     * value given, if any, becomes obj.
     */
    @SafeVarargs
    public static <T> MsgEvent obtain(int what, T... obj) {
        MsgEvent event = obtain(what);
        if (obj != null && obj.length > 0) {
            event.obj = obj[0];
        }
        return event;
    }

    public static MsgEvent obtainInt(int what, int arg) {
        MsgEvent event = obtain(what);
        event.arg = arg;
        return event;
    }

    @Override
    public String toString() {
        return "MsgEvent{what=" + what + ", arg=" + arg + ", obj=" + obj + '}';
    }
}

package com.dorsavik.ukaka.util;

/**
 * Catches uncaught exceptions for reporting. A crash on a background thread is handed to the
 * handler and ends only that thread; a crash on the main thread is handed to the handler and then
 * to the handler that was installed before, which ends the app as usual.
 */
public class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private static boolean installed;

    public static synchronized void install(ExceptionHandler handler) {
        if (installed || handler == null) {
            return;
        }
        installed = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread main = android.os.Looper.getMainLooper().getThread();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                handler.handlerException(thread, throwable);
            } catch (Throwable ignored) {
                // a failing report must not hide the crash
            }
            if (thread == main && previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}

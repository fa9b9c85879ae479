/*
 * Supplies two shared executors through one lazily created instance: a cached thread pool for
 * background work, and a main-thread executor that posts to a handler on the main looper. Callers
 * reach them through the static diskIO and mainThread accessors, which create the instance on
 * first use.
 */
package com.dorsavik.ukaka.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
    private Executor ioExecutor;
    private MainExecutor mainExecutor;
    /**
     * Volatile so that the double-checked creation in get publishes a fully built instance to
     * other threads.
     */
    private static volatile AppExecutors app;

    private AppExecutors() {
        this(Executors.newCachedThreadPool(), new MainExecutor());
    }
    public static AppExecutors get() {
        if(app == null) {
            synchronized (AppExecutors.class) {
                if (app == null) {
                    app = new AppExecutors();
                }
            }
        }
        return app;
    }

    private AppExecutors(Executor ioExecutor, MainExecutor mainExecutor) {
        this.ioExecutor = ioExecutor;
        this.mainExecutor = mainExecutor;
    }

    public static Executor diskIO() {
        return get().ioExecutor;
    }
    public static MainExecutor mainThread() {
        return get().mainExecutor;
    }
    public static class MainExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Removes every pending runnable posted through this executor's own handler, delayed ones
         * included.
         */
        public void clear() {
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }

        public void post(@NonNull Runnable command, long delay) {
            handler.postDelayed(command, delay);
        }
    }
}

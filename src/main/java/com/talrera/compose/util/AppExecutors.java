/*
 * Process-wide holder of two executors: a cached thread pool for background work and a
 * MainExecutor that posts runnables to the main looper. get lazily builds the shared instance, and
 * diskIO and mainThread read from it. The two-argument constructor accepts other executors, but
 * get always uses the default one.
 */
package com.talrera.compose.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
    public Executor ioExecutor;
    public MainExecutor mainExecutor;

    public static volatile AppExecutors instance;

    public static AppExecutors get() {
        // Double-checked locking: the volatile field publishes a fully built instance, and the
        // second check inside the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    public AppExecutors() {
        this(Executors.newCachedThreadPool(), new MainExecutor());
    }

    public AppExecutors(Executor diskIO, MainExecutor mainThread) {
        this.ioExecutor = diskIO;
        this.mainExecutor = mainThread;
    }

    public static Executor diskIO() {
        return get().ioExecutor;
    }

    public static MainExecutor mainThread() {
        return get().mainExecutor;
    }

    public static class MainExecutor implements Executor {
        public Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            mainHandler.post(command);
        }

        public void post(@NonNull Runnable command, long delay) {
            mainHandler.postDelayed(command, delay);
        }

        public void clear() {
            // A null token matches everything, so every pending runnable posted through this
            // handler is removed, delayed ones included.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }
}

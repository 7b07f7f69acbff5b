/*
 * Schedules Runnables on one shared main-looper Handler, so delayed work runs on the main thread
 * whichever thread posts it.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks later on the main looper.
 */
public final class DelayedRunner {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DelayedRunner() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /**
     * Drops only pending posts of this exact Runnable instance.
     */
    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }
}

package com.peltelin.driver.util;

import android.os.SystemClock;

/**
 * Counts down to a time in the future, with a callback at each interval along the way, one for the
 * last part shorter than an interval, and one when the time is up. Callbacks run on the thread that
 * created the timer; CountDownTimerHandler drives them.
 */
public abstract class CountDownTimer {
    static final int MSG = 1;

    private final long millisInFuture;
    final long countDownInterval;
    long stopTimeMillis;
    boolean cancelled = false;
    private final CountDownTimerHandler handler = new CountDownTimerHandler(this);

    /**
     * @param millisInFuture    time from start() until onFinish()
     * @param countDownInterval time between onTick() calls
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public synchronized final void cancel() {
        cancelled = true;
        handler.removeMessages(MSG);
    }

    public synchronized final CountDownTimer start() {
        cancelled = false;
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }

    /**
     * Called each full interval while at least one interval is left.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Called once when less than one interval is left.
     */
    public abstract void tickBeforeFinish(long millisUntilFinished);

    public abstract void onFinish();
}

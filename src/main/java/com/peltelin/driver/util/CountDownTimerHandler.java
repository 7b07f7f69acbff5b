/*
 * Drives a countdown on this handler's looper. Each message computes the time left from the
 * timer's stop time and elapsed realtime, calls the timer's tick or finish hooks, and re-posts
 * itself until the stop time passes or the timer is cancelled.
 */
package com.peltelin.driver.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时Handler
 */
class CountDownTimerHandler extends Handler {
    final CountDownTimer timer;

    CountDownTimerHandler(CountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        // The cancelled check and the next send happen together while holding the timer's monitor,
        // so a cancelled timer sends no further message and the loop ends.
        synchronized (timer) {
            if (timer.cancelled) {
                return;
            }
            final long millisLeft = timer.stopTimeMillis - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                timer.onFinish();
            } else if (millisLeft < timer.countDownInterval) {
                // With less than one interval left, a final tick reports the remainder and the
                // next message lands at the stop time. For example, with a 1000 ms interval and
                // 300 ms left, the tick fires, then onFinish runs 300 ms later.
                timer.tickBeforeFinish(millisLeft);
                sendMessageDelayed(obtainMessage(CountDownTimer.MSG), millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + timer.countDownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0) delay += timer.countDownInterval;
                sendMessageDelayed(obtainMessage(CountDownTimer.MSG), delay);
            }
        }
    }
}

/*
 * Repeats a Runnable at a fixed rate on the main thread, timed on the uptime clock that
 * Handler.postAtTime expects. FixedRateTask is both the posted Runnable and the returned
 * ScheduledFuture, and each run posts itself again at the previous due time plus the period.
 * Cancelling counts down a one-shot latch and removes the pending post. run checks that latch
 * before and after the task, and get waits on it, then throws CancellationException, since a
 * periodic task has no result.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs periodic tasks on the main looper, timed by the uptime clock.
 */
public final class TaskScheduler {

    private TaskScheduler() {
    }

    /**
     * Runs task first after initialDelayMillis, then every periodMillis counted from that first
     * run (a late run is caught up, as with ScheduledExecutorService), until the returned future
     * is cancelled.
     */
    public static ScheduledFuture<?> scheduleAtFixedRate(Runnable task, long initialDelayMillis, long periodMillis) {
        // A due time in the past, as from a negative delay, runs as soon as the main looper is
        // free.
        FixedRateTask scheduled = new FixedRateTask(task, periodMillis,
                SystemClock.uptimeMillis() + initialDelayMillis);
        scheduled.handler.postAtTime(scheduled, scheduled.nextRunAt);
        return scheduled;
    }

    private static final class FixedRateTask implements Runnable, ScheduledFuture<Object> {
        final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable task;
        private final long periodMillis;
        private final CountDownLatch cancelled = new CountDownLatch(1);
        /**
         * volatile because run updates it on the main thread while getDelay may read it from any
         * thread.
         */
        volatile long nextRunAt;

        FixedRateTask(Runnable task, long periodMillis, long firstRunAt) {
            this.task = task;
            this.periodMillis = periodMillis;
            this.nextRunAt = firstRunAt;
        }

        @Override
        public void run() {
            if (isCancelled()) {
                return;
            }
            task.run();
            // Checked again because the task may cancel itself, or another thread may cancel,
            // during task.run; otherwise it would be posted again.
            if (!isCancelled()) {
                // Stepping from the due time keeps the rate: with a first run due at 1000 and a
                // period of 500, later runs are due at 1500, 2000 and so on, even if one of them
                // ends late.
                nextRunAt += periodMillis;
                handler.postAtTime(this, nextRunAt);
            }
        }

        /**
         * Stops later runs; a run in progress on the main thread finishes.
         */
        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            if (isCancelled()) {
                return false;
            }
            cancelled.countDown();
            handler.removeCallbacks(this);
            return true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled.getCount() == 0;
        }

        /**
         * A periodic task ends only by being cancelled.
         */
        @Override
        public boolean isDone() {
            return isCancelled();
        }

        @Override
        public Object get() throws InterruptedException {
            cancelled.await();
            throw new CancellationException();
        }

        @Override
        public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
            if (!cancelled.await(timeout, unit)) {
                throw new TimeoutException();
            }
            throw new CancellationException();
        }

        @Override
        public long getDelay(TimeUnit unit) {
            // Negative once the next run is overdue.
            return unit.convert(nextRunAt - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }
    }
}

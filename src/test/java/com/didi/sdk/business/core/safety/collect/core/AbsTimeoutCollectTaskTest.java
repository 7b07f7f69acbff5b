/*
 * Uses a Task subclass that counts onTimeout and stopCollect calls to check that startCollect
 * posts a one-second timeout on the main looper, that removeTimeout cancels it and that a logout
 * stops collection.
 */
package com.didi.sdk.business.core.safety.collect.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AbsTimeoutCollectTaskTest {

    static class Task extends AbsTimeoutCollectTask {
        int timeouts, stops;

        Task() {
            super(1000L);
        }

        @Override
        public void onTimeout() {
            timeouts++;
        }

        @Override
        public void stopCollect() {
            stops++;
        }
    }

    private static void idleMillis(long millis) {
        // Advances the paused main looper's clock, running any posts that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void timeoutFiresOnTheMainLooperUnlessRemoved() {
        Task task = new Task();
        task.startCollect();
        idleMillis(999);
        assertEquals(0, task.timeouts);
        // The timeout runs at exactly 1000 ms, not before.
        idleMillis(1);
        assertEquals(1, task.timeouts);

        task.startCollect();
        task.removeTimeout();
        idleMillis(5000);
        assertEquals(1, task.timeouts);
    }

    @Test
    public void logoutStopsCollecting() {
        Task task = new Task();
        // Logging in leaves collection running; only the false state calls stopCollect.
        task.onLoginStateChanged(true);
        assertEquals(0, task.stops);
        task.onLoginStateChanged(false);
        assertEquals(1, task.stops);
    }
}

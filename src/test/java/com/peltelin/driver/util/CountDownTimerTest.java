/*
 * Tests CountDownTimer with a 1000 ms interval on Robolectric's main looper: the tick values, a
 * final tickBeforeFinish call for a remainder shorter than the interval, finish, skipping after a
 * slow tick, and cancel. Events are collected as strings in the order they occur.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerTest {
    private final List<String> events = new ArrayList<>();

    private CountDownTimer timer(long total, long tickCost) {
        return new CountDownTimer(total, 1000) {
            public void onTick(long left) {
                events.add("tick " + left);
                // Moves the system clock forward so the timer sees tickCost ms spent inside
                // onTick.
                ShadowSystemClock.advanceBy(Duration.ofMillis(tickCost));
            }
            public void tickBeforeFinish(long left) { events.add("last " + left); }
            public void onFinish() { events.add("finish"); }
        };
    }

    @Test
    public void ticksEachIntervalThenLastPartThenFinishes() {
        timer(2500, 0).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // From 2500 ms: ticks at 2500 and 1500 are whole intervals, then 500 left is under 1000,
        // so it goes to tickBeforeFinish, then finish.
        assertEquals(List.of("tick 2500", "tick 1500", "last 500", "finish"), events);
    }

    @Test
    public void slowTickSkipsToNextInterval() {
        timer(3500, 2300).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // 2300 ms in onTick: next message 700 ms later, at 500 ms left.
        assertEquals(List.of("tick 3500", "last 500", "finish"), events);
    }

    @Test
    public void cancelStopsEveryFurtherTick() {
        CountDownTimer timer = timer(5000, 0).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        timer.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ticks at 5000 and at 4000 (after 1000 ms) are recorded. After cancel, 10 more seconds
        // add nothing, not even finish.
        assertEquals(List.of("tick 5000", "tick 4000"), events);
    }
}

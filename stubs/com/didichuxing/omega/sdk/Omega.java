/*
 * Stand-in for the Omega analytics SDK (outside code): each tracked event is kept in memory, in
 * the order it came, and logged; nothing is uploaded.
 */
package com.didichuxing.omega.sdk;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Omega {

    private static final List<Event> TRACKED = new CopyOnWriteArrayList<>();

    private Omega() {
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(Event event) {
        TRACKED.add(event);
        Log.i("Omega", "trackEvent " + event);
    }

    /** The events tracked so far. */
    public static List<Event> getTrackedEvents() {
        return new ArrayList<>(TRACKED);
    }

    public static void clearTrackedEvents() {
        TRACKED.clear();
    }
}

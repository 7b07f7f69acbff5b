/*
 * Stand-in for the Omega analytics SDK's static entry (outside code): every form builds one Event
 * and hands it to the in-memory Omega stand-in.
 */
package com.didichuxing.omega.sdk.init;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;

public final class OmegaSDK {

    private OmegaSDK() {
    }

    public static void trackEvent(Event event) {
        Omega.trackEvent(event);
    }

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null, null);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, attrs, null);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs, Map<String, ?> extras) {
        Event event = Omega.newEvent(eventId);
        event.putAllAttrs(attrs);
        event.putAllExtras(extras);
        Omega.trackEvent(event);
    }
}

/*
 * Stand-in for the Omega analytics SDK's event record (outside code): an event id with its
 * attributes and extras.
 */
package com.didichuxing.omega.sdk.common.record;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {

    private final String eventId;
    private final Map<String, Object> attrs = new LinkedHashMap<>();
    private final Map<String, Object> extras = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    public void putAllAttrs(Map<String, ?> values) {
        if (values != null) {
            attrs.putAll(values);
        }
    }

    public void putAllExtras(Map<String, ?> values) {
        if (values != null) {
            extras.putAll(values);
        }
    }

    /** The analytics service would add the device's network type; there is no device here. */
    public void putNetType() {
        attrs.put("net_type", "none");
    }

    public Map<String, Object> getAllAttrs() {
        return attrs;
    }

    public Map<String, Object> getAllExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return "Event{" + eventId + ", attrs=" + attrs + ", extras=" + extras + '}';
    }
}

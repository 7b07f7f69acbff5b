/*
 * Holds an analytics event in one of two forms. It either wraps an Omega Event, whose id,
 * attributes and extras are read into fields at construction, or is built from a bare id and maps,
 * in which case getEvent returns null. Either way, callers read the id, params and extras through
 * the same getters.
 */
package com.didi.speechsynthesizer.data;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;

/**
 * 埋点事件：自带 Omega 的 Event，或者事件 id、参数和附加内容
 */
public class OmegaEvent {

    private final Event event;
    private final String eventId;
    private final Map<String, Object> params;
    private final Map<String, Object> extras;

    public OmegaEvent(String eventId, Map<String, Object> params, Map<String, Object> extras) {
        this.event = null;
        this.eventId = eventId;
        this.params = params;
        this.extras = extras;
    }

    /**
     * event must not be null, as its getters run here.
     */
    public OmegaEvent(Event event) {
        this.event = event;
        this.eventId = event.getEventId();
        this.params = event.getAllAttrs();
        this.extras = event.getAllExtras();
    }

    public Event getEvent() {
        return event;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return "OmegaEvent{eventId=" + eventId + ", params=" + params + ", extras=" + extras + '}';
    }
}

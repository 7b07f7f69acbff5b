package com.didi.sdk.foundation.push.didi.listener.base;

import org.json.JSONObject;

/**
 * Receives the pushes of one topic. Implementations are marked
 * {@code @ServiceProvider(DiPushListener.class)} and listed in META-INF/services, where
 * {@link com.didi.sdk.foundation.push.didi.DiPushDispatcher} finds them.
 */
public interface DiPushListener {

    /** The topic whose pushes this listener receives. */
    String getTopic();

    /** A push of the topic arrived; data is its JSON payload, or null when it had none. */
    void onReceive(JSONObject data);
}

/*
 * Stand-in for the push channel (outside code: the push SDK's connection to the push server, which
 * cannot be had here): a push arrives as a topic and a JSON payload, and the channel hands it to
 * the app's push layer, as it does with every push it receives.
 */
package com.didichuxing.push;

import com.didi.sdk.foundation.push.didi.DiPushDispatcher;

public final class PushChannel {

    private PushChannel() {
    }

    /** A push of this topic arrives; payload is its JSON text, or null. */
    public static void receive(String topic, String payload) {
        DiPushDispatcher.dispatch(topic, payload);
    }
}

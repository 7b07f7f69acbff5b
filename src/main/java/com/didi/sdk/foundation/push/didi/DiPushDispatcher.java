/*
 * Routes a push to every DiPushListener found by ServiceLoader whose topic equals the push's
 * topic. The payload is parsed as JSON first, and listeners run on the calling thread.
 */
package com.didi.sdk.foundation.push.didi;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;
import com.didichuxing.foundation.spi.ServiceLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's push layer: hands each push that the push channel receives to the registered
 * DiPushListener(s) of its topic.
 */
public final class DiPushDispatcher {

    private DiPushDispatcher() {
    }

    public static void dispatch(String topic, String payload) {
        JSONObject data = null;
        // A null payload reaches listeners as null data. A payload that fails to parse is logged
        // and reaches no listener at all.
        if (payload != null) {
            try {
                data = new JSONObject(payload);
            } catch (JSONException e) {
                LogService.getInstance().error("Dropped a push of " + topic + " that is not JSON.", e);
                return;
            }
        }
        // Listeners are loaded again on every dispatch and called in the order the loader yields
        // them. A null topic matches no listener.
        for (DiPushListener listener : ServiceLoader.load(DiPushListener.class)) {
            if (listener.getTopic().equals(topic)) {
                listener.onReceive(data);
            }
        }
    }
}

package com.ralterix.dfbasesdk.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the SDK's events on the default EventBus.
 */
public class EventBusUtils {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}

/*
 * Sends analytics events to the Omega SDK, but only while the named Apollo toggle is on. Both
 * entry points read the toggle on every call, so a change takes effect on the next event without
 * any caching.
 */
package com.didi.speechsynthesizer.analytics;

import com.didi.speechsynthesizer.data.OmegaEvent;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

/**
 * Omega 埋点上报，受 Apollo 开关控制
 */
public class EventTracker {

    /**
     * 上报事件；开关关闭或事件为空时不上报。
     * 事件自带 Event 时直接上报，否则按 id、参数和附加内容上报。
     */
    public static void trackEvent(OmegaEvent omegaEvent) {
        // The toggle is read before the null check, so even a null event costs one toggle lookup.
        if (!isTrackingEnabled()) {
            return;
        }
        if (omegaEvent == null) {
            return;
        }
        // A prebuilt Event takes priority and its id, params and extras are then ignored.
        Event event = omegaEvent.getEvent();
        if(event != null) {
            OmegaSDK.trackEvent(event);
        } else {
            OmegaSDK.trackEvent(omegaEvent.getEventId(), omegaEvent.getParams(), omegaEvent.getExtras());
        }
        // Logged only after a send, so skipped or null events leave no log line.
        SpeechLogger.logD("omega", "------ omegaEvent =  " + omegaEvent.toString());
    }

    /**
     * Apollo 开关状态
     *
     *  开关名：Android_tts_omega_share_toggle
     * @return 开关状态 true开启
     */
    private static boolean isTrackingEnabled() {
        return com.didichuxing.apollo.sdk.fortytwofunqoossv_2.fortytwofunqoossv("Android_tts_omega_share_toggle")
                .fortytwofbkojuntu();
    }

    /**
     * 按事件 id 上报
     * @param eventId 事件 id
     */
    public static void trackEventId(String eventId) {
        // Unlike trackEvent, eventId is not null-checked here.
        if (isTrackingEnabled()) {
            OmegaSDK.trackEvent(eventId);
            SpeechLogger.logD("omega", "------ eventId =  " + eventId);
        }
    }
}

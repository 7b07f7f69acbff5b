/*
 * Stand-in for the cross-platform engine tracker (outside code): each indicator or item is
 * recorded, with the tags of its CommonMultiItem, as one event of the Omega stand-in.
 */
package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.CommonMultiItem;
import com.didi.crossplatform.track.model.EngineItem;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

public class EngineTracker {

    public static final String EVENT_ENGINE_INDICATOR = "tech_engine_indicator";

    private final CommonMultiItem common;

    public EngineTracker(CommonMultiItem common) {
        this.common = common;
    }

    public void trackIndicator(String indicator, boolean success, String errorCode, long costTime) {
        EngineItem item = new EngineItem();
        item.indicator = indicator;
        item.success = success;
        item.errorCode = errorCode;
        item.costTime = costTime;
        trackItem(item);
    }

    public void trackItem(EngineItem item) {
        Event event = Omega.newEvent(EVENT_ENGINE_INDICATOR);
        event.putAttr("engine", common.engine);
        event.putAttr("app_id", common.appId);
        event.putAttr("app_version", common.appVersion);
        event.putAttr("indicator", item.indicator);
        event.putAttr("target", item.target);
        event.putAttr("success", item.success);
        event.putAttr("error_code", item.errorCode);
        event.putAttr("cost_time", item.costTime);
        Omega.trackEvent(event);
    }
}

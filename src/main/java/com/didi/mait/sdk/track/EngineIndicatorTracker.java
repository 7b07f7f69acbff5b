/*
 * Sends engine indicator events. Each public method builds a fresh CommonMultiItem with the fixed
 * engine label and the caller's app id and version, and wraps it in a new EngineTracker. That
 * tracker then records one indicator with a success flag, the error code as text and the elapsed
 * time.
 */
package com.didi.mait.sdk.track;

import com.didi.crossplatform.track.EngineTracker;
import com.didi.crossplatform.track.model.CommonMultiItem;
import com.didi.crossplatform.track.model.EngineItem;

public class EngineIndicatorTracker {

    /**
     * Shared by every public method so all events carry the same engine label. A new item is made
     * per call, so nothing is shared between events.
     */
    private static CommonMultiItem createTrackItem(String appId, String appVersion){
        CommonMultiItem item = new CommonMultiItem();
        item.engine = "Hummer";
        item.appId = appId;
        item.appVersion = appVersion;
        return item;
    }

    /**
     * 指标打点 - 更新配置
     */
    public static void trackUpdateConfig(String appId, String appVersion, boolean isSuccess, int errorCode, long costTime) {
        EngineTracker tracker = new EngineTracker(createTrackItem(appId, appVersion));
        tracker.trackIndicator(EngineItem.CommonIndicator.UPDATE_CONFIG, isSuccess, String.valueOf(errorCode), costTime);
    }

    /**
     * 指标打点 - 下载模块
     */
    public static void trackDownloadBundle(String appId, String appVersion, boolean isSuccess, int errorCode, long costTime) {
        EngineTracker tracker = new EngineTracker(createTrackItem(appId, appVersion));
        tracker.trackIndicator(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, isSuccess, String.valueOf(errorCode), costTime);
    }

    /**
     * 指标打点 - 解压模块
     */
    public static void trackUnzipBundle(String appId, String appVersion, boolean isSuccess, int errorCode, long costTime) {
        EngineTracker tracker = new EngineTracker(createTrackItem(appId, appVersion));
        tracker.trackIndicator(EngineItem.CommonIndicator.UNZIP_BUNDLE, isSuccess, String.valueOf(errorCode), costTime);
    }

    /**
     * Unlike the fixed-indicator methods, this lets the caller pick any indicator name and target,
     * filling an EngineItem by hand and passing it to trackItem.
     */
    public static void trackEngineItem(String appId, String appVersion, String indicator, String targetName, boolean success, int errorCode, long costTime) {
        EngineItem item = new EngineItem();
        item.indicator = indicator;
        item.target = targetName;
        item.success = success;
        item.costTime = costTime;
        item.errorCode = String.valueOf(errorCode);
        EngineTracker tracker = new EngineTracker(createTrackItem(appId, appVersion));
        tracker.trackItem(item);
    }

}

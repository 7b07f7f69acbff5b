/*
 * Records SDK lifecycle events in two places at once. Each method fills a parameter map and first
 * hands it to any listener registered for the app id through TrackerRegistry.dispatch. It then
 * passes the same map instance to the analytics SDK's trackEvent, so a listener that changes the
 * map alters what the SDK receives. Config objects are stored as their String.valueOf text, so a
 * null config appears as the text null.
 */
package com.didi.mait.sdk.track;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class OmegaTracker {

    public static final String EVENT_SDK = "tech_mait_sdk";

    public static final String EVENT_INIT = "tech_mait_sdk_init";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_IS_LAST_APP_CRASH = "is_last_app_crash";

    public static final String EVENT_LOCAL_INSTALL = "tech_mait_sdk_local_install";
    public static final String KEY_ASSETS_DIR = "assets_dir";
    public static final String KEY_OLD_CONFIG = "old_config";
    public static final String KEY_CUR_CONFIG = "cur_config";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_TIME_COST = "time_cost";

    public static final String EVENT_REMOTE_INSTALL = "tech_mait_sdk_remote_install";
    public static final String KEY_ENV = "env";
    public static final String KEY_IS_MANDATORY = "is_mandatory";

    public static final String EVENT_LOAD = "tech_mait_sdk_load";
    public static final String KEY_URL = "url";
    public static final String KEY_IS_SUCCEED = "is_succeed";

    public static final String EVENT_RELAUNCH = "tech_mait_sdk_relaunch";

    /**
     *  初始化
     * @param appId 宿主id
     * @param appVersion 宿主版本
     * @param isLastAppCrash 上次宿主是否奔溃了
     */
    public static void trackInit(String appId, String appVersion, boolean isLastAppCrash){
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_APP_VERSION, appVersion);
        params.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        // The listener runs before the SDK call, on the caller's thread, and receives the same
        // map.
        TrackerRegistry.dispatch(appId, EVENT_INIT, params);
        OmegaSDK.trackEvent(EVENT_INIT, params);
    }

    /**
     * 离线更新配置
     * @param appId 宿主id
     * @param assetsDir assets目录
     * @param isLastAppCrash 宿主上次是否奔溃
     * @param oldConfig 原有配置
     * @param curConfig 尝试更新的配置
     * @param errorCode mait错误码
     * @param timeCost 耗时
     */
    public static void trackLocalInstall(String appId, String assetsDir, boolean isLastAppCrash, BundleConfig oldConfig, BundleConfig curConfig, int errorCode, long timeCost){
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_ASSETS_DIR, assetsDir);
        params.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        params.put(KEY_ERROR_CODE, errorCode);
        // The old config is captured before the fallback below, so this field always shows the
        // config as it was passed in.
        params.put(KEY_OLD_CONFIG, String.valueOf(oldConfig));
        // When no new config was produced, cur_config repeats the old one. The two fields are then
        // equal, and a null oldConfig makes both read null.
        if (curConfig == null){
            curConfig = oldConfig;
        }
        params.put(KEY_CUR_CONFIG, String.valueOf(curConfig));
        params.put(KEY_TIME_COST, timeCost);
        TrackerRegistry.dispatch(appId, EVENT_LOCAL_INSTALL, params);
        OmegaSDK.trackEvent(EVENT_LOCAL_INSTALL, params);
    }

    /**
     * 远程更新配置
     * @param appId 宿主id
     * @param appVersion 宿主版本
     * @param oldConfig 原有配置
     * @param curConfig 尝试更新的配置
     * @param env 端环境
     * @param errorCode mait错误码
     * @param timeCost 耗时
     */
    public static void trackRemoteInstall(String appId, String appVersion, BundleConfig oldConfig, BundleConfig curConfig, int env, int errorCode, long timeCost){
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_APP_VERSION, appVersion);
        params.put(KEY_ENV, env);
        params.put(KEY_ERROR_CODE, errorCode);
        params.put(KEY_OLD_CONFIG, String.valueOf(oldConfig));
        // Same fallback as trackLocalInstall, written inline so curConfig itself is left untouched
        // for the mandatory check on the next line.
        params.put(KEY_CUR_CONFIG, String.valueOf(curConfig != null ? curConfig : oldConfig));
        // Without a new config there is nothing to be mandatory, so false is reported.
        params.put(KEY_IS_MANDATORY, curConfig != null ? curConfig.isMandatory : false);
        params.put(KEY_TIME_COST, timeCost);
        TrackerRegistry.dispatch(appId, EVENT_REMOTE_INSTALL, params);
        OmegaSDK.trackEvent(EVENT_REMOTE_INSTALL, params);
    }

    /**
     * 加载模块
     * @param appId 宿主id
     * @param url 模块url
     * @param isLastAppCrash 上次启动是否奔溃
     * @param isSucceed 是否成功
     * @param timeCost 耗时
     */
    public static void trackLoad(String appId, String url, boolean isLastAppCrash, boolean isSucceed, long timeCost){
        // A null or empty url skips the event entirely: neither the listener nor the SDK sees it.
        if (TextUtils.isEmpty(url)){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_URL, url);
        params.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        params.put(KEY_IS_SUCCEED, isSucceed);
        params.put(KEY_TIME_COST, timeCost);
        TrackerRegistry.dispatch(appId, EVENT_LOAD, params);
        OmegaSDK.trackEvent(EVENT_LOAD, params);
    }

    /**
     * 重新启动
     * @param appId 宿主id
     */
    public static void trackRelaunch(String appId){
        // Only the app id is sent; the event name itself marks the relaunch.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        TrackerRegistry.dispatch(appId, EVENT_RELAUNCH, params);
        OmegaSDK.trackEvent(EVENT_RELAUNCH, params);
    }
}

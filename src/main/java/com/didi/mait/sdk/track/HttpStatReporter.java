/*
 * Posts SDK lifecycle statistics over HTTP as JSON. Each report method puts its event-specific
 * fields into a map and serializes it with Gson via toJson into the attrs string. That string is
 * nested under the common top-level fields from buildParams (project name, user agent, OS type,
 * event key). The body is then posted with the buildHeaders headers to the stat endpoint through
 * HttpHelper.postJson, with a null callback. Every method builds the whole payload first and posts
 * only when needReport equals 1; any other value makes the call a no-op.
 */
package com.didi.mait.sdk.track;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.http.HttpHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * @description http方式打点
 *
 */
public class HttpStatReporter {

    private static final String EVENT_SDK = "tech_mait_sdk"; //sdk事件

    public static final String TRACKER_NAME = "mait_tracker";
    public static final String HOST_URL = "https://stats.example"; //打点地址

    public static final String BASE_URL = "https://stats.example";
    /**
     * Status values written under the status key when a report derives success from whether its
     * input is present, rather than from a caller-supplied code.
     */
    private static final int STATUS_OK = 0;
    private static final int STATUS_FAIL = -1;

    public static final String TRACKER_NAME_DEFAULT = "mait_tracker";

    /* event 表名 +事件 start */
    //sdk初始化
    private static final String EVENT_INIT = "tech_mait_sdk_init";

    //本地安装
    private static final String EVENT_LOCAL_INSTALL = "tech_mait_sdk_local_install";

    //当前配置
    private static final String EVENT_CUR_CONFIG = "tech_mait_sdk_cur_config";

    //下载配置
    private static final String EVENT_REMOTE_DOWNLOAD = "tech_mait_sdk_remote_download";

    //远程安装
    private static final String EVENT_REMOTE_INSTALL = "tech_mait_sdk_remote_install";

    //加载页面
    private static final String EVENT_LOAD = "tech_mait_sdk_load";

    //module下载
    private static final String EVENT_MODULE_DOWNLOAD = "tech_mait_sdk_module_download";

    //module安装
    private static final String EVENT_MODULE_INSTALL = "tech_mait_sdk_module_install";

    //module安装取消
    private static final String EVENT_MODULE_CANCEL_INSTALL = "tech_mait_sdk_module_cancel_install";

    /* event 表名 +事件 end */


    /* event 参数名 + 结果 start */
    //static参数名
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_NATIVE_VERSION = "native_version";
    private static final String KEY_STATIC_VERSION = "static_version";
    private static final String KEY_STATUS = "status";
    private static final String KEY_URL = "url";

    private static final String KEY_MODULES = "modules"; //格式："id1:version1,id2:version2"

    private static final String KEY_MODULE_ID = "module_id";
    private static final String KEY_MODULE_VERSION = "module_version";
    /* event 参数名 + 结果 end */

    //公参
    private static final String KEY_USER_AGENT = "ua"; //用户信息
    private static final String KEY_OS_TYPE = "ot"; //平台 Android IOS
    private static final String KEY_PN = "pn"; //项目名
    private static final String KEY_EVENT = "e";
    private static final String KEY_ATTRS = "attrs"; //参数json体

    /**
     * Endpoint returned by getStatUrl; it is built from HOST_URL so the two change together.
     */
    private static final String STAT_URL = HOST_URL + "/golden/stat"; //完整的打点地址
    private static final String DEFAULT_STAT_URL = "https://stats.example/golden/stat";

    /**
     * Serializes any value with Gson. If serialization throws, the exception is swallowed and the
     * empty string is returned, so attrs then carries an empty string instead of JSON.
     */
    private static String toJson(Object obj) {
        String jsonStr = "";
        try {
            jsonStr = new Gson().toJson(obj);
        } catch (Exception e) {
        }
        return jsonStr;
    }

    /**
     * Headers sent with every post: a JSON content type plus a referer set to the host from
     * getHostUrl.
     */
    private static Map<String, String> buildHeaders(int env) {
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Content-Type", "application/json");
        headerParams.put("referer", getHostUrl(env));
        return headerParams;
    }

    // 公共参数
    private static Map<String, Object> buildParams(String event, int env) {
        // Top-level body fields common to all events. Each caller adds attrs afterwards, so attrs
        // is a JSON string inside the outer JSON body, not a nested object.
        Map<String, Object> bizParams = new HashMap<>(); // 参数，顶层
        bizParams.put(KEY_PN, getTrackerName(env)); //项目
        bizParams.put(KEY_USER_AGENT, Mait.userAgent); // 用户信息 ua  平台 Android
        bizParams.put(KEY_OS_TYPE, "android");
        bizParams.put(KEY_EVENT, event); //事件key
        return bizParams;
    }


    /**
     * Joins modules as id:version pairs separated by commas. For example, id 3 version 1.0 and id
     * 7 version 2.1 give 3:1.0,7:2.1. A null config, a null module list or an empty list gives the
     * empty string.
     */
    public static String formatModules(BundleConfig bundleConfig) {
        String str = "";
        if (bundleConfig != null && bundleConfig.modules != null) {
            for (BundleConfig.Module module : bundleConfig.modules) {
                // Appending in the loop leaves a comma after every pair, including the last, which
                // the next step trims.
                str += String.valueOf(module.id) + ":" + module.version + ",";
            }
        }
        // The guard keeps substring from running on an empty string, where length minus one would
        // be negative.
        if (!TextUtils.isEmpty(str)) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /*
     * sdk 初始化+状态
     */
    public static void reportInit(String appId, String nativeVersion, int needReport, int env) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_NATIVE_VERSION, nativeVersion);
        String attr = toJson(map);

        Map<String, Object> bizParams = buildParams(EVENT_INIT, env);
        bizParams.put(KEY_ATTRS, attr);

        // Only a value of exactly 1 posts; 0 or any other value returns silently after the payload
        // is built.
        if (needReport != 1) {
            return;
        }
        // The callback is null, so the outcome of the request is not observed by this class.
        HttpHelper.postJson(getStatUrl(env), buildHeaders(env), bizParams, null);
    }

    /*
     * local/install + mait状态
     */
    public static void reportLocalInstall(String appId, String nativeVersion, BundleConfig bundleConfig, BundleConfig bundleConfig2, int status, int needReport, int env) {
        // Statuses -100 and -101 are never reported, even when needReport is 1.
        if (status == -100 || status == -101) {
            return;
        }
        // A non-null second config wins over the first. The static version comes from
        // bundleConfig2 if non-null, else from bundleConfig, else it is the empty string.
        if (bundleConfig2 != null) {
            bundleConfig = bundleConfig2;
        }
        String staticVersion = bundleConfig != null ? bundleConfig.version : "";

        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_NATIVE_VERSION, nativeVersion);
        map.put(KEY_STATIC_VERSION, staticVersion);
        map.put(KEY_STATUS, status);
        String attr = toJson(map);

        Map<String, Object> bizParams = buildParams(EVENT_LOCAL_INSTALL, env);
        bizParams.put(KEY_ATTRS, attr);

        if (needReport != 1) {
            return;
        }
        HttpHelper.postJson(getStatUrl(env), buildHeaders(env), bizParams, null);
    }

    /*
     * remote/download
     */
    public static void reportRemoteDownload(String appId, String nativeVersion, BundleConfig bundleConfig, int needReport, int env) {
        String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        String modules = formatModules(bundleConfig);
        // Success here means a config was obtained. A null bundleConfig reports STATUS_FAIL
        // together with an empty version and an empty module list.
        int status = bundleConfig != null ? STATUS_OK : STATUS_FAIL;

        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_NATIVE_VERSION, nativeVersion);
        map.put(KEY_STATIC_VERSION, staticVersion);
        map.put(KEY_MODULES, modules);
        map.put(KEY_STATUS, status);
        String attr = toJson(map);

        Map<String, Object> bizParams = buildParams(EVENT_REMOTE_DOWNLOAD, env);
        bizParams.put(KEY_ATTRS, attr);

        if (needReport != 1) {
            return;
        }
        HttpHelper.postJson(getStatUrl(env), buildHeaders(env), bizParams, null);
    }


    /*
     * remote/install
     */
    public static void reportRemoteInstall(String appId, String nativeVersion, BundleConfig bundleConfig, BundleConfig bundleConfig2, int status, int needReport, int env) {
        // Status -121 is dropped before any payload is built.
        if (status == -121) {
            return;
        }
        // Same precedence as reportLocalInstall: a non-null bundleConfig2 supplies both the static
        // version and the module list.
        if (bundleConfig2 != null) {
            bundleConfig = bundleConfig2;
        }
        String staticVersion = bundleConfig != null ? bundleConfig.version : "";

        String modules = formatModules(bundleConfig);

        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_NATIVE_VERSION, nativeVersion);
        map.put(KEY_STATIC_VERSION, staticVersion);
        map.put(KEY_MODULES, modules);
        map.put(KEY_STATUS, status);
        String attr = toJson(map);

        Map<String, Object> bizParams = buildParams(EVENT_REMOTE_INSTALL, env);
        bizParams.put(KEY_ATTRS, attr);

        if (needReport != 1) {
            return;
        }
        HttpHelper.postJson(getStatUrl(env), buildHeaders(env), bizParams, null);
    }

    /*
     * cur/config
     */
    public static void reportCurConfig(String appId, String nativeVersion, BundleConfig bundleConfig, int needReport, int env) {
        // Reports only the app id, native version and static version, with no status field. A null
        // config sends an empty version.
        String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_NATIVE_VERSION, nativeVersion);
        map.put(KEY_STATIC_VERSION, staticVersion);
        String attr = toJson(map);

        Map<String, Object> bizParams = buildParams(EVENT_CUR_CONFIG, env);
        bizParams.put(KEY_ATTRS, attr);

        if (needReport != 1) {
            return;
        }
        HttpHelper.postJson(getStatUrl(env), buildHeaders(env), bizParams, null);
    }

    /*
     * 加载
     */
    public static void reportLoad(String appId, String nativeVersion, BundleConfig bundleConfig, String url, BundleConfig.Module module, int needReport, int env) {
        String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        // A missing module is reported as id 0, an empty version and STATUS_FAIL. The status
        // therefore shows whether a module was resolved for the url, not a caller-given code.
        long moduleId = module != null ? module.id : 0;
        String moduleVersion = module != null ? module.version : "";
        int status = module != null ? STATUS_OK : STATUS_FAIL;

        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_NATIVE_VERSION, nativeVersion);
        map.put(KEY_STATIC_VERSION, staticVersion);
        map.put(KEY_MODULE_ID, moduleId);
        map.put(KEY_MODULE_VERSION, moduleVersion);
        map.put(KEY_STATUS, status);
        map.put(KEY_URL, url);
        String attr = toJson(map);

        Map<String, Object> bizParams = buildParams(EVENT_LOAD, env);
        bizParams.put(KEY_ATTRS, attr);

        if (needReport != 1) {
            return;
        }
        HttpHelper.postJson(getStatUrl(env), buildHeaders(env), bizParams, null);
    }

    /*
     * 安装
     */
    public static void reportModuleInstall(String appId, String nativeVersion, BundleConfig bundleConfig, BundleConfig.Module module, int status, int needReport, int env) {
        // Unlike reportLoad, status here is the caller's code passed through unchanged. A null
        // module still yields id 0 and an empty version.
        String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        long moduleId = module != null ? module.id : 0;
        String moduleVersion = module != null ? module.version : "";

        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_NATIVE_VERSION, nativeVersion);
        map.put(KEY_STATIC_VERSION, staticVersion);
        map.put(KEY_MODULE_ID, moduleId);
        map.put(KEY_MODULE_VERSION, moduleVersion);
        map.put(KEY_STATUS, status);
        String attr = toJson(map);

        Map<String, Object> bizParams = buildParams(EVENT_MODULE_INSTALL, env);
        bizParams.put(KEY_ATTRS, attr);

        if (needReport != 1) {
            return;
        }
        HttpHelper.postJson(getStatUrl(env), buildHeaders(env), bizParams, null);
    }

    /*
     * 下载
     */
    public static void reportModuleDownload(String appId, String nativeVersion, String staticVersion, BundleConfig.Module module, boolean isSucc, int needReport, int env) {
        // Takes the static version directly as a string instead of reading it from a BundleConfig,
        // and maps the boolean result to STATUS_OK or STATUS_FAIL.
        long moduleId = module != null ? module.id : 0;
        String moduleVersion = module != null ? module.version : "";
        int status = isSucc ? STATUS_OK : STATUS_FAIL;

        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_NATIVE_VERSION, nativeVersion);
        map.put(KEY_STATIC_VERSION, staticVersion);
        map.put(KEY_MODULE_ID, moduleId);
        map.put(KEY_MODULE_VERSION, moduleVersion);
        map.put(KEY_STATUS, status);
        String attr = toJson(map);

        Map<String, Object> bizParams = buildParams(EVENT_MODULE_DOWNLOAD, env);
        bizParams.put(KEY_ATTRS, attr);

        if (needReport != 1) {
            return;
        }
        HttpHelper.postJson(getStatUrl(env), buildHeaders(env), bizParams, null);
    }

    /*
     * module/cancel_install
     */
    public static void reportModuleCancelInstall(String appId, String nativeVersion, BundleConfig bundleConfig, BundleConfig.Module module, int needReport, int env) {
        // This event carries no status field; the event name alone marks the cancellation.
        String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        long moduleId = module != null ? module.id : 0;
        String moduleVersion = module != null ? module.version : "";

        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_NATIVE_VERSION, nativeVersion);
        map.put(KEY_STATIC_VERSION, staticVersion);
        map.put(KEY_MODULE_ID, moduleId);
        map.put(KEY_MODULE_VERSION, moduleVersion);
        String attr = toJson(map);

        Map<String, Object> bizParams = buildParams(EVENT_MODULE_CANCEL_INSTALL, env);
        bizParams.put(KEY_ATTRS, attr);

        if (needReport != 1) {
            return;
        }
        HttpHelper.postJson(getStatUrl(env), buildHeaders(env), bizParams, null);
    }

    /**
     * All three lookups return fixed constants whatever env is, so every report goes to the same
     * endpoint under the same project name.
     */
    private static String getTrackerName(int env) {
        return TRACKER_NAME_DEFAULT;
    }

    private static String getHostUrl(int env) {
        return HOST_URL;
    }

    private static String getStatUrl(int env) {
        return STAT_URL;
    }
}

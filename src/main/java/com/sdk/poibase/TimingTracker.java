/*
 * Collects the first occurrence of each step in a map startup sequence, such as times,
 * coordinates, codes and the launch type, into one shared map and sends it as a single analytics
 * event. A lazily created singleton owns the map, and every instance method is synchronized on it,
 * so record calls from different threads never interleave. Each record method writes only while
 * its guard key is absent, so the first call wins and repeats are ignored until clear() empties
 * the map and re-arms reporting. recordAnnotationUpdate triggers reportMapElementShow, which fills
 * missing timing keys with -1 and sends the event at most once per clear() cycle.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class TimingTracker {
    /**
     * Each constant is both a key in timestamps and, through putAllAttrs, an attribute name on the
     * sent event. Time values are wall-clock milliseconds.
     */
    public final static String mapCreateTime = "map_create_time";
    public final static String mapInitializeTime = "map_initialize_time";
    /**
     * No record method here sets this key. It gets a value only through markTime or the -1
     * placeholder in reportMapElementShow.
     */
    public final static String internalMapInitializedTime = "internal_map_initialized_time";
    public final static String mapShowTime = "map_show_time";
    public final static String locFirstShowTime = "loc_first_show_time";


//===== map element show time ======================================================================

    public final static String pinRequestTime = "pin_request_time";
    public final static String pinRequestLng = "pin_request_lng";
    public final static String pinRequestLat = "pin_request_lat";
    public final static String locFirstShowLng = "loc_first_show_lng";
    public final static String locFirstShowLat = "loc_first_show_lat";

    public final static String pinResponseTime = "pin_response_time";
    public final static String pinResponseState = "pin_response_state";
    public final static String pinResponseLng = "pin_response_lng";
    public final static String pinResponseLat = "pin_response_lat";

    /**
     * The three result slots fill independently. Each is guarded by its own latitude key, so
     * result 2 can be set while result 1 is still empty.
     */
    public final static String pinResultLng1 = "pin_result_lng1";
    public final static String pinResultLat1 = "pin_result_lat1";

    public final static String pinResultLng2 = "pin_result_lng2";
    public final static String pinResultLat2 = "pin_result_lat2";

    public final static String pinResultLng3 = "pin_result_lng3";
    public final static String pinResultLat3 = "pin_result_lat3";

    public final static String annotationUpdateTime = "annotation_update_time";
    public final static String annotationUpdateLng = "annotation_update_lng";
    public final static String annotationUpdateLat = "annotation_update_lat";

    public final static String addProductIdTime = "add_productid_time";
    public final static String productId= "productid";

    public final static String locFirstErrTime = "loc_first_err_time";
    public final static String locFirstErrCode = "loc_first_err_code";

    public final static String locationPoiRequestTime = "locationpoi_request_time";
    public final static String locationPoiResponseCode = "locationpoi_response_code";
    public final static String locationPoiRequestResponseTime = "locationpoi_response_time";

    /**
     * recordAppLaunch stores whatever string it is given. hotLaunchType and coldLaunchType are the
     * two values defined here for it.
     */
    public final static String appLaunchTime = "app_launch_time";
    public final static String appLaunchType= "app_launch_type";
    public static final String hotLaunchType = "hot";
    public static final String coldLaunchType = "cold";

    public static final String mapVendor = "map_vendor";
    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";

    /**
     * These keys have no dedicated record method in this class. markTime(key) accepts any key, so
     * it can stamp them.
     */
    public final static String mainActivityCreateTime = "mainactivity_create_time";
    public final static String mainActivityOnStartTime = "mainactivity_onstart_time";

    public final static String mapFragmentCreateTime = "mapfragment_create_time";

    public final static String bubbleEtaShowTime = "bubble_eta_show_time";
    public final static String bubbleEtaShowContent = "bubble_eta_show_content";

    public final static String splashStartTime = "splash_start_time";
    public final static String locStartTime = "loc_start_time";
    public final static String locFirstCallbackTime = "loc_first_callback_time";
    public static final String bubbleShowTime = "bubble_show_time";


    /**
     * Created on first getInstance() call and kept for the life of the class.
     */
    private static TimingTracker instance;
    /**
     * Declared as Object because the values mix Long times, Double coordinates, Integer codes and
     * a String launch type.
     */
    private Map<String, Object> timestamps;
    /**
     * Keeps reportMapElementShow from sending more than one event. Only clear() sets it back to
     * false.
     */
    private boolean eventReported = false;

    /**
     * The static synchronized method locks the class object, so two threads racing here cannot
     * each build an instance.
     */
    public synchronized static TimingTracker getInstance() {
        if  (instance == null) {
            instance = new TimingTracker();
        }

        return instance;
    }

    private TimingTracker() {
        timestamps = new HashMap<>();
    }

    /**
     * First value wins. For example, markTime(splashStartTime) at 1000 and then at 1500 leaves
     * 1000 stored.
     */
    public synchronized void markTime(String key) {
        long timestamp = System.currentTimeMillis();
        // The log line is written on every call, including calls whose value is then ignored.
        DebugLog.log("Track", "%s=%s", key, timestamp);

        if (!timestamps.containsKey(key)) {
            timestamps.put(key, timestamp);
        }
    }

    public synchronized void init() {
        if (timestamps == null) {
            return;
        }

    }

    /**
     * The type and the time are written together under one guard, so a later hot or cold call
     * cannot replace the first launch record.
     */
    public synchronized void recordAppLaunch(String launchType) {
        if (timestamps.get(appLaunchType) == null) {
            timestamps.put(appLaunchType,launchType);
            timestamps.put(appLaunchTime,System.currentTimeMillis());
        }


    }

    public synchronized void recordMapCreate() {
        if (timestamps.get(mapCreateTime) == null) {
            timestamps.put(mapCreateTime,System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (timestamps.get(mapInitializeTime) == null) {
            timestamps.put(mapInitializeTime,System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (timestamps.get(mapShowTime) == null) {
            timestamps.put(mapShowTime,System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(int type) {
        if (timestamps.get(mapVendor) == null) {
            timestamps.put(mapVendor,type);
        }
    }

    /**
     * All three keys are written together, so checking the longitude key alone is enough to tell
     * whether this already ran.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (timestamps.get(locFirstShowLng) == null) {
            timestamps.put(locFirstShowLng, lng);
            timestamps.put(locFirstShowLat, lat);
            timestamps.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (timestamps.get(pinRequestLng) == null) {
            timestamps.put(pinRequestLng,lng);
            timestamps.put(pinRequestLat,lat);
            timestamps.put(pinRequestTime,time);
        }
    }

    /**
     * The state is stored as an Integer beside the coordinates and the caller's time, all under
     * the longitude guard.
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (timestamps.get(pinResponseLng) == null) {
            timestamps.put(pinResponseLng,lng);
            timestamps.put(pinResponseLat,lat);
            timestamps.put(pinResponseState,state);
            timestamps.put(pinResponseTime,time);
        }
    }

    public synchronized void recordPinResult1(double lng, double lat) {
        if (timestamps.get(pinResultLat1) == null) {
            timestamps.put(pinResultLat1,lat);
            timestamps.put(pinResultLng1,lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (timestamps.get(pinResultLat2) == null) {
            timestamps.put(pinResultLat2,lat);
            timestamps.put(pinResultLng2,lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (timestamps.get(pinResultLat3) == null) {
            timestamps.put(pinResultLat3,lat);
            timestamps.put(pinResultLng3,lng);
        }
    }

    /**
     * The values are stored before the report so that the first call's annotation data is included
     * in the event. Later calls still invoke the report, but it returns after refreshing
     * placeholders once eventReported is true.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (timestamps.get(annotationUpdateLng) == null) {
            timestamps.put(annotationUpdateLng, lng);
            timestamps.put(annotationUpdateLat, lat);
            timestamps.put(annotationUpdateTime, time);
        }

        // 汇报各个地图元素的时间
        reportMapElementShow();
    }

    public synchronized void recordProductId(int id) {
        if (timestamps.get(productId) == null) {
            timestamps.put(productId, id);
            timestamps.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstErr(int code) {
        if (timestamps.get(locFirstErrCode) == null) {
            timestamps.put(locFirstErrCode, code);
            timestamps.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponse(int code) {
        if (timestamps.get(locationPoiResponseCode) == null) {
            timestamps.put(locationPoiResponseCode, code);
            timestamps.put(locationPoiRequestResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Emptying the map also drops the -1 placeholders, and resetting the flag lets the next cycle
     * record and send again.
     */
    public synchronized void clear() {
        timestamps.clear();
        eventReported = false;
    }

    /**
     * Fills ten timing keys with -1 when absent, so the event always carries them. The -1 is boxed
     * as an Integer, while real times are Longs.
     */
    public synchronized void reportMapElementShow() {
        // Placeholders are written even after the event has gone out. They block later
        // recordMapCreate, recordMapInitialize and recordMapShow calls, whose guards test these
        // same keys, until clear(). Methods guarded by a different key, such as
        // recordLocFirstShow, still overwrite their -1 time.
        if (timestamps.get(mapCreateTime) == null) {
            timestamps.put(mapCreateTime, -1);
        }

        if (timestamps.get(mapInitializeTime) == null) {
            timestamps.put(mapInitializeTime, -1);
        }

        if (timestamps.get(locFirstShowTime) == null) {
            timestamps.put(locFirstShowTime, -1);
        }

        if (timestamps.get(mapShowTime) == null) {
            timestamps.put(mapShowTime, -1);
        }

        if (timestamps.get(pinRequestTime) == null) {
            timestamps.put(pinRequestTime, -1);
        }

        if (timestamps.get(pinResponseTime) == null) {
            timestamps.put(pinResponseTime, -1);
        }

        if (timestamps.get(annotationUpdateTime) == null) {
            timestamps.put(annotationUpdateTime, -1);
        }

        if (timestamps.get(addProductIdTime) == null) {
            timestamps.put(addProductIdTime, -1);
        }

        if (timestamps.get(locFirstErrTime) == null) {
            timestamps.put(locFirstErrTime, -1);
        }

        if (timestamps.get(internalMapInitializedTime) == null) {
            timestamps.put(internalMapInitializedTime, -1);
        }

        // This check comes after the defaults, so repeated calls still add placeholders but send
        // nothing.
        if (eventReported) {
            return;
        }
 
        Event event = Omega.newEvent("map_element_show_time");
        event.putAllAttrs(timestamps);
        event.putNetType();
        Omega.trackEvent(event);
        // The flag is set only after trackEvent returns. If that call throws, the flag stays false
        // and the next report tries again.
        eventReported = true;
    }
}

package com.didi.mait.sdk.track;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TrackerRegistry {

    public interface EventListener {

        /**
         * 当需要分发事件时的回调
         * @param event 事件名称
         * @param params 该事件对应的参数
         */
        void onEvent(String event, Map<String, Object> params);

    }

    /**
     * Holds one listener per appId. ConcurrentHashMap rejects null keys, so register and dispatch
     * throw NullPointerException for a null appId.
     */
    private static Map<String, EventListener> listeners = new ConcurrentHashMap<>();

    /**
     * 根据不同的宿主id注册事件监听器
     * @param appId 宿主id
     * @param listener 监听器
     */
    public static void register(String appId, EventListener listener){
        // The first listener for an appId wins. Later registrations and null listeners are
        // ignored.
        if (!listeners.containsKey(appId) && listener != null) {
            listeners.put(appId, listener);
        }
    }

    /**
     * 根据宿主id分发事件
     * @param appId 宿主id
     * @param event 事件
     * @param params 具体参数
     */
    public static void dispatch(String appId, String event, Map<String, Object> params){
        // Events for an appId with no listener are dropped here without notice.
        EventListener listener = listeners.get(appId);
        if (listener != null){
            listener.onEvent(event, params);
        }
    }

}

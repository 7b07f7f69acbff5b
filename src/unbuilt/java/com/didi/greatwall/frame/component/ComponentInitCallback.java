/*
 * Handles the final result of a component group's initialization. It first records a tracking
 * event. It then gives the listener either the merged JSON of all initialized components, or an
 * error. Afterwards it releases the outer manager.
 */
package com.didi.greatwall.frame.component;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.didi.greatwall.frame.http.HttpRequestHelper;

class ComponentInitCallback implements com.didi.greatwall.component.ComponentResultCallback {
    ComponentInitCallback(ComponentGroupManager.InitTask task) {
        this.task = task;
    }

    final ComponentGroupManager.InitTask task;

    @Override
    public void onComponentResult(int code, JSONObject json) {
        // Copies the outer params so that adding cmd, code and compId does not change the shared
        // map.
        Map<String, Object> map = new HashMap(this.task.outer.params);
        map.put("cmd", "CITGRP");
        // The tracked code comes from the result JSON's "code" field, and is null when no JSON was
        // returned.
        map.put("code", json == null ? null : json.opt("code"));
        map.put("compId", this.task.outer.componentId);
        HttpRequestHelper.trackEvent(map);
        if (code == 0) {
            try {
                // merge the JSON of every initialized component into one result
                JSONObject result = new JSONObject();
                for (String componentId : this.task.outer.componentJsonMap.keySet()) {
                    result.put(componentId, this.task.outer.componentJsonMap.get(componentId));
                }
                this.task.listener.onComponentResult(0, result);
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSONException while merging is reported as result 4, with a parse error built
                // from the component data.
                this.task.listener.onComponentResult(4,
                        ErrorResults.parseError(this.task.outer.componentData));
            }
        } else {
            // For a non-zero code, the component's own JSON is passed through, or a default error
            // when it is null.
            this.task.listener.onComponentResult(code, json != null ? json
                    : ErrorResults.defaultError(this.task.outer.componentData));
        }
        // Runs after the listener is called, on both the success path and the error path.
        this.task.outer.release();
    }
}

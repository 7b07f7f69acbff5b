package com.ralterix.dfbasesdk.webview;

import com.ralterix.dfbasesdk.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a page's action: the action name and the data put under it. build() assembles
 * {"action": action, "data": {...}}, which toString() gives.
 */
public class JsResponse {

    private final String action;
    private final JSONObject data = new JSONObject();
    private final JSONObject json = new JSONObject();

    public JsResponse(String action) {
        this.action = action;
    }

    public JsResponse put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            LogUtils.log("JsResponse: " + e);
        }
        return this;
    }

    public JsResponse build() {
        try {
            json.put("action", action);
            json.put("data", data);
        } catch (JSONException e) {
            LogUtils.log("JsResponse: " + e);
        }
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

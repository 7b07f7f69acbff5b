/*
 * Stand-in for the Apollo toggle SDK's experiment (outside code): typed parameters of an allowed
 * toggle, each falling back to the caller's default when absent or of another type.
 */
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public final class IExperiment {

    private final JSONObject params;

    IExperiment(JSONObject params) {
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = params == null ? null : params.opt(key);
        if (value == null || defaultValue == null) {
            return value == null ? defaultValue : (T) value;
        }
        if (defaultValue instanceof Integer && value instanceof Number) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        if (defaultValue instanceof Long && value instanceof Number) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        if (defaultValue instanceof Double && value instanceof Number) {
            return (T) Double.valueOf(((Number) value).doubleValue());
        }
        if (defaultValue instanceof String) {
            return (T) String.valueOf(value);
        }
        return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
    }
}

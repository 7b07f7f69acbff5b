/*
 * Stand-in for the Apollo toggle SDK's toggle (outside code): whether it is allowed, and its
 * experiment's parameters, from one entry of the settings file.
 */
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public final class IToggle {

    private final JSONObject entry;

    IToggle(JSONObject entry) {
        this.entry = entry;
    }

    /** Whether the toggle is allowed. */
    public boolean fortytwofbkojuntu() {
        return entry != null && entry.optBoolean("allow", false);
    }

    /** The toggle's experiment: its parameters, or null when it is off. */
    public IExperiment getExperiment() {
        return fortytwofbkojuntu() ? new IExperiment(entry.optJSONObject("params")) : null;
    }
}

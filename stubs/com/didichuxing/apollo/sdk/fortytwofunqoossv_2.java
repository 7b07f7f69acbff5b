/*
 * Stand-in for the Apollo toggle SDK's entry class (outside code; the name is the one its callers
 * use). Toggles and their parameters are read from a JSON settings file at each call, so a test
 * or a run that writes the file changes them:
 *   {"toggle_name": {"allow": true, "params": {"key": 300}}}
 * The file is the one that the system property "apollo.settings" names, else apollo-settings.json
 * in the working folder. No file, or no entry, means the toggle is off and has no parameters.
 */
package com.didichuxing.apollo.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class fortytwofunqoossv_2 {

    public static final String SETTINGS_PROPERTY = "apollo.settings";

    private fortytwofunqoossv_2() {
    }

    /** The toggle of that name, as the settings file gives it now. */
    public static IToggle fortytwofunqoossv(String name) {
        File file = new File(System.getProperty(SETTINGS_PROPERTY, "apollo-settings.json"));
        JSONObject entry = null;
        if (file.isFile()) {
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                entry = new JSONObject(text).optJSONObject(name);
            } catch (IOException | JSONException e) {
                android.util.Log.e("Apollo", "Unreadable settings " + file, e);
            }
        }
        return new IToggle(entry);
    }
}

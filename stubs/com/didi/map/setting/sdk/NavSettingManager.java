/*
 * Stand-in for the navigation-settings SDK's NavSettingManager (com.didi.map.setting.sdk), which is
 * not part of this build. Its settings page is out of reach here, so openNavSetting only records
 * the request: it logs "openNavSetting scene=<scene>" under the tag "NavSettingManager".
 */
package com.didi.map.setting.sdk;

import android.content.Context;
import android.util.Log;

public final class NavSettingManager {

    private static final String TAG = "NavSettingManager";
    private static NavSettingManager instance;

    private NavSettingManager() {
    }

    public static synchronized NavSettingManager getInstance(Context context) {
        if (instance == null) {
            instance = new NavSettingManager();
        }
        return instance;
    }

    public void openNavSetting(Context context, int scene) {
        Log.i(TAG, "openNavSetting scene=" + scene);
    }
}

package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.didi.sdk.tools.utils.ActivityUtil;

/**
 * Opens the system's page that turns location services on and off.
 */
public final class LocationToggleService {

    private static final LocationToggleService INSTANCE = new LocationToggleService();

    private LocationToggleService() {
    }

    public static LocationToggleService getInstance() {
        return INSTANCE;
    }

    /**
     * @param from where the request comes from, for the log; may be null
     */
    public void showLocationTogglePage(Context context, String from) {
        LogService.getInstance().debug("showLocationTogglePage from:" + from);
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        ActivityUtil.startActivity(context, intent);
    }
}

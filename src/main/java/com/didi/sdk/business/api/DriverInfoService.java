package com.didi.sdk.business.api;

import android.content.Context;

/**
 * The signed-in driver as the app keeps it.
 */
public final class DriverInfoService {

    private static final DriverInfoService INSTANCE = new DriverInfoService();

    private DriverInfoService() {
    }

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    /** The driver id kept as new_driver_id in the imconfig preferences, or null when there is none. */
    public String getUid() {
        return AppContextService.getInstance().getAppContext()
                .getSharedPreferences("imconfig", Context.MODE_PRIVATE)
                .getString("new_driver_id", null);
    }
}

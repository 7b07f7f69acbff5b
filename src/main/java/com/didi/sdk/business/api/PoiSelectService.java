package com.didi.sdk.business.api;

import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Picks a place on the map. The map POI picker is not part of this build, so this is a plain
 * stand-in: a request is logged (tag "PoiSelectService") with the screen it was made from.
 */
public final class PoiSelectService {

    private static final String TAG = "PoiSelectService";
    private static final PoiSelectService INSTANCE = new PoiSelectService();

    private PoiSelectService() {
    }

    public static PoiSelectService getInstance() {
        return INSTANCE;
    }

    public void selectPoi(FragmentActivity activity, int type, String cityId, Location location,
                          Bundle extras, String keyword, boolean showMap) {
        LogService.getInstance().log(TAG, "selectPoi type=" + type + " from "
                + (activity == null ? "none" : activity.getClass().getSimpleName()));
    }
}

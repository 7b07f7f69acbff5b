package com.didi.sdk.business.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's position as the system last knew it.
 */
public final class LocationService {

    private static final LocationService INSTANCE = new LocationService();

    private LocationService() {
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /**
     * The newest last known location among the enabled providers, or null when there is none (or
     * the app may not read it).
     */
    public MiniLocation getMiniLocation() {
        LocationManager manager = (LocationManager) AppContextService.getInstance().getAppContext()
                .getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest == null ? null : new MiniLocation(newest.getLatitude(), newest.getLongitude());
    }

    public static final class MiniLocation {
        public final double lat;
        public final double lng;

        MiniLocation(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }
}

package com.didi.sdk.business.api;

/**
 * The map service; its implementation is handed in by its caller.
 */
public interface MapServiceProvider {

    /**
     * A point of interest on the map.
     */
    interface Poi {
    }
}

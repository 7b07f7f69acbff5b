/*
 * Integer codes for the three serving modes: offline 0, online 1, hybrid 2.
 */
package com.didi.sdk.business.api.serving.model;

/**
 * Serving mode codes
 */
public interface ServingModeCodes {
    int MODE_OFFLINE = 0;
    int MODE_ONLINE = 1;
    int MODE_HYBRID = 2;
}

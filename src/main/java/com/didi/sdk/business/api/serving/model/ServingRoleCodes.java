package com.didi.sdk.business.api.serving.model;

/**
 * Zero means no role, so an unset int field reads as ROLE_NONE.
 */
public interface ServingRoleCodes {

    /**
     * no role
     */
    int ROLE_NONE = 0;

    /**
     * passenger role
     */
    int ROLE_PASSENGER = 1;

    /**
     * driver role
     */
    int ROLE_DRIVER = 2;

}

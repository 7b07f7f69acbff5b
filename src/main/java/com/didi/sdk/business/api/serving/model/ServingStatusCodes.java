/*
 * Integer order status codes. The values are not contiguous, and VERSION_2011 sits among them with
 * the same value as ServingResultCodes.ERROR_CODE_2011.
 */
package com.didi.sdk.business.api.serving.model;

/**
 * Order status codes
 */
public interface ServingStatusCodes {

    int STATUS_WAITING = 1;

    int STATUS_CANCELLED = 2;

    int STATUS_ACCEPTED = 4;

    int VERSION_2011 = 2011;

    int STATUS_ONBOARD = 5;

    int STATUS_ARRIVED = 7;


    int STATUS_COMPLETED = 8;

    int STATUS_RATED = 11;

    int STATUS_PAID = 12;

}

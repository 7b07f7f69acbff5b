/*
 * Integer codes for processing outcomes. Success, cancel and timeout are 1, 2 and 4, failure is
 * negative, and pending is 1025.
 */
package com.didi.sdk.business.api.serving.model;

/**
 * Processing result codes
 */
public interface ServingResultCodes {

    int RESULT_SUCCESS = 1;

    int RESULT_CANCELLED = 2;

    int RESULT_TIMEOUT = 4;

    int RESULT_FAILED = -2;

    int ERROR_CODE_2011 = 2011;

    int RESULT_PENDING = 1025;

}

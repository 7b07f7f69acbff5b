package com.didi.mait.sdk;

/**
 * Process-wide settings of the bundle manager.
 */
public class Mait {

    /**
     * The user agent the host hands in; HttpStatReporter sends it as "ua" in every stat report.
     */
    public static String userAgent;
}

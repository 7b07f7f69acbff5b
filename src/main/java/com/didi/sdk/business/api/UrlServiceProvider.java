package com.didi.sdk.business.api;

public final class UrlServiceProvider {

    private static final String SCHEME = "https://";
    private static final UrlServiceProvider INSTANCE = new UrlServiceProvider();

    private UrlServiceProvider() {
    }

    public static UrlServiceProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Full URL for a host and path, in the app's scheme.
     */
    public String buildUrl(String hostAndPath) {
        return SCHEME + hostAndPath;
    }
}

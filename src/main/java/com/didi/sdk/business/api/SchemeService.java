package com.didi.sdk.business.api;

/**
 * The app's deep-link schemes: links written with the old one are rewritten to the new one.
 */
public final class SchemeService {

    private static final String OLD_SCHEME = "pdriver";
    private static final String NEW_SCHEME = "peltelindriver";

    private static final SchemeService INSTANCE = new SchemeService();

    private SchemeService() {
    }

    public static SchemeService getInstance() {
        return INSTANCE;
    }

    public String getOldScheme() {
        return OLD_SCHEME;
    }

    public String getNewScheme() {
        return NEW_SCHEME;
    }
}

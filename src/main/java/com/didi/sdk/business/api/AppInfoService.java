package com.didi.sdk.business.api;

/**
 * Facts about the running app.
 */
public final class AppInfoService {

    private static final AppInfoService INSTANCE = new AppInfoService();

    private AppInfoService() {
    }

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    /**
     * The package the app runs as.
     */
    public String getPackageName() {
        return AppContextService.getInstance().getAppContext().getPackageName();
    }
}

package com.peltelin.driver.util;

import com.didi.sdk.business.api.AppContextService;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Width of the screen in pixels, from the app's display metrics.
     */
    public static int getScreenWidth() {
        return AppContextService.getInstance().getAppContext().getResources()
                .getDisplayMetrics().widthPixels;
    }
}

/*
 * Reads dimension resources through the application context that AppContextService holds, so
 * callers need no Context of their own.
 */
package com.didi.sdk.foundation.tools;

import com.didi.sdk.business.api.AppContextService;

/**
 * Reads values from the app's resources.
 */
public final class ResourcesHelper {

    private ResourcesHelper() {
    }

    public static float getDimension(int id) {
        return AppContextService.getInstance().getAppContext().getResources().getDimension(id);
    }

    /**
     * Rounds to whole pixels, unlike getDimension.
     */
    public static int getDimensionPixelSize(int id) {
        return AppContextService.getInstance().getAppContext().getResources().getDimensionPixelSize(id);
    }
}

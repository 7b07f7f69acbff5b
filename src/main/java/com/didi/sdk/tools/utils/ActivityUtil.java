package com.didi.sdk.tools.utils;

import android.app.Activity;

public final class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * True when there is no activity, or it is finishing or destroyed.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}

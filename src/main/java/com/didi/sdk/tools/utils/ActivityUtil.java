package com.didi.sdk.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * True when there is no activity, or it is finishing or destroyed.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Starts the intent from the context, in a new task when the context is not a screen.
     */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

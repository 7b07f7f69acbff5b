/*
 * Notification-settings screen on PlainScreenActivity; start launches it from a Context through
 * the inherited start helper, and getTitleRes supplies its title text.
 */
package com.peltelin.driver.settings;

import android.content.Context;

import com.didi.sdk.business.view.PlainScreenActivity;
import com.peltelin.driver.R;

/**
 * The driver's notification settings.
 */
public class NotificationSettingsActivity extends PlainScreenActivity {

    public static void start(Context context) {
        start(context, NotificationSettingsActivity.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.notification_settings_title;
    }
}

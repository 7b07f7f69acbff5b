/*
 * Settings screen on PlainScreenActivity; start opens it through the inherited start helper, and
 * getTitleRes supplies its title.
 */
package com.peltelin.driver.settings;

import android.content.Context;

import com.didi.sdk.business.view.PlainScreenActivity;
import com.peltelin.driver.R;

/**
 * The driver's settings.
 */
public class SettingsActivity extends PlainScreenActivity {

    public static void start(Context context) {
        start(context, SettingsActivity.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.settings_title;
    }
}

/*
 * The order-mode settings screen. It is a plain screen titled with mode_setting_title, and its
 * intent extras are listed below the title.
 */
package com.didi.sdk.business.core.modesettings;

import android.content.Context;

import com.didi.sdk.business.view.PlainScreenActivity;
import com.peltelin.driver.R;

/**
 * The driver's order-mode settings.
 */
public class ModeSettingActivity extends PlainScreenActivity {

    public static void start(Context context) {
        // A null context falls back to the app context inside PlainScreenActivity.start.
        start(context, ModeSettingActivity.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.mode_setting_title;
    }
}

/*
 * The go-online check screen. It is a plain screen titled with state_detect_title, and its intent
 * extras are listed below the title.
 */
package com.didi.sdk.business.statedetect;

import android.content.Context;

import com.didi.sdk.business.view.PlainScreenActivity;
import com.peltelin.driver.R;

/**
 * Checks whether the driver can go online.
 */
public class StateDetectActivity extends PlainScreenActivity {

    public static void start(Context context) {
        // A null context falls back to the app context inside PlainScreenActivity.start.
        start(context, StateDetectActivity.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.state_detect_title;
    }
}

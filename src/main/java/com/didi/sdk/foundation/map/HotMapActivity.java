/*
 * The order heat map screen. It is a plain screen titled with hot_map_title, and its intent extras
 * are listed below the title.
 */
package com.didi.sdk.foundation.map;

import android.content.Context;

import com.didi.sdk.business.view.PlainScreenActivity;
import com.peltelin.driver.R;

/**
 * The order heat map.
 */
public class HotMapActivity extends PlainScreenActivity {

    public static void start(Context context) {
        // A null context falls back to the app context inside PlainScreenActivity.start.
        start(context, HotMapActivity.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.hot_map_title;
    }
}

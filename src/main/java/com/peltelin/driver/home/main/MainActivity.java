/*
 * Home screen built on PlainScreenActivity, titled with the app name and reported as the main
 * activity through isMainActivity.
 */
package com.peltelin.driver.home.main;

import com.didi.sdk.business.view.PlainScreenActivity;
import com.peltelin.driver.R;

public class MainActivity extends PlainScreenActivity {

    @Override
    protected int getTitleRes() {
        return R.string.app_name;
    }

    @Override
    protected boolean isMainActivity() {
        return true;
    }
}

/*
 * Customer-service screen on PlainScreenActivity; start opens it from any Context through the
 * inherited start helper, and getTitleRes gives its title.
 */
package com.peltelin.driver.settings;

import android.content.Context;

import com.didi.sdk.business.view.PlainScreenActivity;
import com.peltelin.driver.R;

/**
 * Contact with customer service.
 */
public class CustomerServiceActivity extends PlainScreenActivity {

    public static void start(Context context) {
        start(context, CustomerServiceActivity.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.customer_service_title;
    }
}

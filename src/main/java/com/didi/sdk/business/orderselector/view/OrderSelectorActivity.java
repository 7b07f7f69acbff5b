/*
 * The order hall screen. It is a plain screen titled with order_selector_title, and its intent
 * extras are listed below the title.
 */
package com.didi.sdk.business.orderselector.view;

import android.content.Context;

import com.didi.sdk.business.view.PlainScreenActivity;
import com.peltelin.driver.R;

/**
 * The hall of orders the driver can pick.
 */
public class OrderSelectorActivity extends PlainScreenActivity {

    public static void start(Context context) {
        // A null context falls back to the app context inside PlainScreenActivity.start.
        start(context, OrderSelectorActivity.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.order_selector_title;
    }
}

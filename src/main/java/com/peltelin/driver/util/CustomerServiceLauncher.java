/*
 * One call to reach customer service; it opens CustomerServiceActivity, so callers need not name
 * that screen.
 */
package com.peltelin.driver.util;

import android.content.Context;

import com.peltelin.driver.settings.CustomerServiceActivity;

/**
 * Takes the driver to customer service.
 */
public final class CustomerServiceLauncher {

    private CustomerServiceLauncher() {
    }

    public static void launch(Context context) {
        CustomerServiceActivity.start(context);
    }
}

/*
 * Shows short toasts from string resources using the application context. It needs no screen, but
 * AppContextService must have its context set first.
 */
package com.didi.sdk.business.api;

import android.widget.Toast;

/**
 * Shows short messages to the driver.
 */
public final class ToastService {

    private static final ToastService INSTANCE = new ToastService();

    private ToastService() {
    }

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void showToast(int resId) {
        Toast.makeText(AppContextService.getInstance().getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }
}

package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Bundle;

/**
 * Handles a finished login.
 */
public final class LoginHandler {

    private static final LoginHandler INSTANCE = new LoginHandler();

    private LoginHandler() {
    }

    public static LoginHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Marks the driver logged in; extras carries what the login hands on, or null.
     */
    public void onLoginSuccess(Context context, Bundle extras) {
        LoginStateManager.getInstance().setLoggedIn(true);
    }
}

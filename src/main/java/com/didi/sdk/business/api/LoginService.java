package com.didi.sdk.business.api;

import android.content.Context;

/**
 * The driver's sign-in. The sign-in SDK is not part of this build, so its account pages are a
 * plain stand-in: a request to open one is logged (tag "LoginService") and nothing else happens.
 */
public final class LoginService {

    private static final String TAG = "LoginService";
    private static final LoginService INSTANCE = new LoginService();

    private LoginService() {
    }

    public static LoginService getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return LoginStateManager.getInstance().isLoggedIn();
    }

    public void changePhoneNumber() {
        LogService.getInstance().log(TAG, "changePhoneNumber");
    }

    public void modifyPassword(Context context) {
        LogService.getInstance().log(TAG, "modifyPassword");
    }
}

/*
 * Keeps a lazily created singleton over a private preferences file that stores whether the privacy
 * prompt has been handled, and combines that flag with an app-level privacy setting and a stored
 * driver id to answer shouldShowPrivacyDialog. The same object is also a broadcast receiver. Once
 * registerReceiver has run, login-success broadcasts go to the login handler and logout broadcasts
 * clear the logged-in state. getInstance needs the application instance to exist already, because
 * the constructor opens preferences through it.
 */
package com.peltelin.driver.other.privacy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.LoginHandler;
import com.didi.sdk.business.api.LoginStateManager;
import com.didi.sdk.foundation.tools.BroadcastUtils;
import com.peltelin.driver.app.DriverApplication;
import com.peltelin.driver.util.StringUtils;

public final class HandlePrivacyPermisSpUtil extends BroadcastReceiver {

    private static HandlePrivacyPermisSpUtil sInstance;

    private static final String PRIVACY_PREFS = "privacy_permis";
    private static final String IM_CONFIG_PREFS = "imconfig";

    /**
     * Opened once in the constructor; every read and write of the handled flag goes through it.
     */
    SharedPreferences prefs = null;

    private HandlePrivacyPermisSpUtil() {
        this.prefs = DriverApplication.getInstance().getSharedPreferences(PRIVACY_PREFS, Context.MODE_PRIVATE);
    }

    public void registerReceiver() {
        // Unregistering first lets this run repeatedly without registering the same receiver
        // twice; the failure when it was never registered is swallowed.
        try {
            BroadcastUtils.unregisterReceiver(this);
        } catch (Exception e) {
            // the receiver may not have been registered yet
        }
        BroadcastUtils.registerReceiver(this,
                "didi.intent.action.login_success",
                "didi.intent.action.loginOut_success");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "didi.intent.action.login_success":
                LoginHandler
                        .getInstance()
                        .onLoginSuccess(context, null);
                break;
            case "didi.intent.action.loginOut_success":
                LoginStateManager.getInstance().setLoggedIn(false);
                break;
        }
    }

    public static synchronized HandlePrivacyPermisSpUtil getInstance() {
        if (sInstance == null) {
            sInstance = new HandlePrivacyPermisSpUtil();
        }

        return sInstance;
    }

    public void setPrivacyHandled(boolean newHandled) {
        // commit() writes synchronously, so the flag is on disk when this returns.
        prefs.edit().putBoolean("privacy_permis_handled", newHandled).commit();
    }

    public boolean isPrivacyHandled() {
        // Stays false until setPrivacyHandled has stored a value.
        return prefs.getBoolean("privacy_permis_handled", false);
    }

    public boolean hasNewDriverId() {
        SharedPreferences sharedPrefs = DriverApplication.getInstance().getSharedPreferences(IM_CONFIG_PREFS, Context.MODE_PRIVATE);
        // Reads a different preferences file than prefs; an absent or empty id counts as no id.
        if (StringUtils.isEmpty(sharedPrefs.getString("new_driver_id", null))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * True when the app needs no privacy check, when the handled flag is set, or when a driver id
     * is stored; false only when the check is required and neither of the other two holds.
     */
    public boolean shouldShowPrivacyDialog() {
        boolean privacyRequired = DriverApplication.getInstance().needPrivacyCheck();
        if (!privacyRequired) {
            return true;
        } else if (HandlePrivacyPermisSpUtil.getInstance().isPrivacyHandled()) {
            return true;
        } else if (HandlePrivacyPermisSpUtil.getInstance().hasNewDriverId()) {
            return true;
        } else {
            return false;
        }
    }
}

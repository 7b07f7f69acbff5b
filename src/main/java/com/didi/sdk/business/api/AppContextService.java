/*
 * Holds the application Context for the whole process and gives access to the newest live screen,
 * all through one eagerly created instance.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.view.BaseRawActivity;

public final class AppContextService {

    private static final AppContextService INSTANCE = new AppContextService();

    private Context appContext;

    private AppContextService() {
    }

    public static AppContextService getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the application context instead of the given one, so an Activity passed in is not
     * kept after it is destroyed. This must run before getAppContext, which returns null until
     * then.
     */
    public void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * The newest live screen when it is a FragmentActivity, else null.
     */
    public FragmentActivity getTopFragmentActivity() {
        Activity top = BaseRawActivity.getTopActivity();
        // Returns null both when no screen is live and when the top screen is not a
        // FragmentActivity.
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }
}

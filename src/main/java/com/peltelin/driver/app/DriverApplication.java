package com.peltelin.driver.app;

import android.app.Application;

import com.didi.sdk.business.api.AppContextService;
import com.peltelin.driver.AppConfig;
import com.peltelin.driver.other.privacy.HandlePrivacyPermisSpUtil;

public class DriverApplication extends Application {

    private static DriverApplication sInstance;

    public static DriverApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        AppContextService.getInstance().setAppContext(this);
        HandlePrivacyPermisSpUtil.getInstance().registerReceiver();
    }

    /**
     * A release build asks the driver to accept the privacy terms; a debug build does not.
     */
    public boolean needPrivacyCheck() {
        return !AppConfig.DEBUG;
    }
}

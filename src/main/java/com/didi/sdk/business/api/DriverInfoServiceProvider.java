package com.didi.sdk.business.api;

/**
 * The driver-info service; its implementation is handed in by its caller.
 */
public interface DriverInfoServiceProvider {

    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }
}

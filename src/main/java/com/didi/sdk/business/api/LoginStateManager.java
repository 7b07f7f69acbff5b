/*
 * Holds the login flag in one instance for the whole process. It starts false and is lost when the
 * process ends.
 */
package com.didi.sdk.business.api;

/**
 * Whether the driver is logged in, for this process.
 */
public final class LoginStateManager {

    private static final LoginStateManager INSTANCE = new LoginStateManager();

    /**
     * Volatile, so a value set on one thread is seen by reads on any other thread.
     */
    private volatile boolean loggedIn;

    private LoginStateManager() {
    }

    public static LoginStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}

package com.didi.sdk.business.api;

/**
 * Keeps whether the driver is online (taking orders), for this process.
 */
public final class OnlineService {

    private static final OnlineService INSTANCE = new OnlineService();

    private volatile boolean online;

    private OnlineService() {
    }

    public static OnlineService getInstance() {
        return INSTANCE;
    }

    public void goOnline() {
        online = true;
        LogService.getInstance().info("OnlineService: goOnline");
    }

    public boolean isOnline() {
        return online;
    }
}

/*
 * Writes app logs to Android logcat. Most methods use the shared tag DriverLog, while log and
 * errorWithTag take a tag from the caller.
 */
package com.didi.sdk.business.api;

import android.util.Log;

public final class LogService {

    private static final String TAG = "DriverLog";
    private static final LogService INSTANCE = new LogService();

    private LogService() {
    }

    public static LogService getInstance() {
        return INSTANCE;
    }

    public void debug(String msg) {
        Log.d(TAG, msg);
    }

    public void info(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Despite its general name, this method logs at info level.
     */
    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void error(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Passing the throwable makes logcat print its stack trace after msg.
     */
    public void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public void errorWithTag(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}

package com.sdk.poibase;

import android.util.Log;

/**
 * Debug log of the poi SDK: the message is the format filled with its arguments.
 */
public class DebugLog {

    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}

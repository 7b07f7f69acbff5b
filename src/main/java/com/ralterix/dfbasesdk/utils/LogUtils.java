package com.ralterix.dfbasesdk.utils;

import android.util.Log;

/**
 * Log of the dfbase SDK.
 */
public class LogUtils {

    private static final String TAG = "DFBaseSDK";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}

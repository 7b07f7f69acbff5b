/*
 * Thin static wrappers over android.util.Log for the synthesizer; each level method writes under
 * one fixed tag, except the logD overload that takes its own.
 */
package com.didi.speechsynthesizer.publicutility;

import android.util.Log;

/**
 * 合成器的日志，写到 android.util.Log
 */
public final class SpeechLogger {

    private static final String TAG = "SpeechSynthesizer";

    /**
     * Lowest level that is written; every level is written.
     */
    private static final int LOG_LEVEL = Log.VERBOSE;

    private SpeechLogger() {
    }

    /**
     * Always VERBOSE; the log methods write without consulting it.
     */
    public static int getLogLevel() {
        return LOG_LEVEL;
    }

    public static void logV(String msg) {
        Log.v(TAG, msg);
    }

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logW(String msg) {
        Log.w(TAG, msg);
    }

    public static void logE(String msg) {
        Log.e(TAG, msg);
    }
}

package com.didichuxing.bigdata.dp.locsdk.common.log

import android.util.Log

/**
 * Log of the location plugins.
 */
object PluginLogger {

    private const val TAG = "DLocationPlugin"

    @JvmStatic
    fun info(msg: String) {
        Log.i(TAG, msg)
    }
}

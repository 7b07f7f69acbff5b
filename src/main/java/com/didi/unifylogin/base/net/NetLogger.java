package com.didi.unifylogin.base.net;

import com.didi.unifylogin.base.log.LogPrinter;

/**
 * Holds the logger of the network layer; ServiceManager.init replaces it from ServiceConfig.
 */
public class NetLogger {

    private static LogPrinter logger;

    public static void setLogger(LogPrinter logger) {
        NetLogger.logger = logger;
    }
}

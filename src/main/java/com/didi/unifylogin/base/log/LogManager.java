/*
 * Prefixes every message with "[ LoginSDK ] " and passes it to whichever printer the service
 * registry holds at call time; when none is set, the message is dropped.
 */
package com.didi.unifylogin.base.log;

import com.didi.unifylogin.base.service.ServiceRegistry;

public final class LogManager {

    private static class SingletonHolder {
        private static final LogManager instance = new LogManager();
    }

    private LogManager() {
    }

    public static LogManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Synchronized on the singleton, so concurrent callers reach the printer one at a time.
     */
    public synchronized void print(String log) {
        LogPrinter logPrinter = ServiceRegistry.getLogPrinter();
        if (logPrinter != null) logPrinter.print("[ LoginSDK ] " + log);
    }
}

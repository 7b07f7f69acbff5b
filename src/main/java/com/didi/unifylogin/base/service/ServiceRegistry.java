/*
 * Static holder for the network, IO and log-printer services, shared process-wide by every caller.
 * Setters replace the current value with no checks, and getters return null until something has
 * been set.
 */
package com.didi.unifylogin.base.service;

import com.didi.unifylogin.base.log.LogPrinter;
import com.didi.unifylogin.base.net.IoService;
import com.didi.unifylogin.base.net.NetService;

public class ServiceRegistry {

    /**
     * Fields are not volatile or locked, so a write on one thread may not be seen at once on
     * another.
     */
    private static NetService netService;
    private static LogPrinter logPrinter;
    private static IoService ioService;

    public static NetService getNetService() {
        return netService;
    }

    public static void setNetService(NetService netService) {
        ServiceRegistry.netService = netService;
    }

    public static LogPrinter getLogPrinter() {
        return logPrinter;
    }

    public static void setLogPrinter(LogPrinter printer) {
        logPrinter = printer;
    }

    public static IoService getIoService() {
        return ioService;
    }

    public static void setIoService(IoService ioService) {
        ServiceRegistry.ioService = ioService;
    }
}

/*
 * Singleton entry point that wires host-supplied services into the static registry and forwards
 * log calls to the log manager. Call init before logging or networking, or the lookups find no
 * services.
 */
package com.didi.unifylogin.base.service;

import com.didi.unifylogin.base.log.LogManager;
import com.didi.unifylogin.base.net.NetLogger;

public class ServiceManager {

    private ServiceManager() { }

    public static ServiceManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final ServiceManager instance = new ServiceManager();
    }

    /**
     * Each registry field is overwritten, so a null in the config clears that service; a null
     * config throws.
     */
    public void init(ServiceConfig config) {
        ServiceRegistry.setLogPrinter(config.logPrinter);
        ServiceRegistry.setNetService(config.netService);
        ServiceRegistry.setIoService(config.ioService);

        NetLogger.setLogger(config.logger);
    }

    public void log(String log) {
        LogManager.getInstance().print(log);
    }

    /**
     * Joins the two parts as "tag : msg", e.g. "Net : timeout".
     */
    public void log(String tag, String msg) {
        LogManager.getInstance().print(tag + " : " + msg);
    }
}

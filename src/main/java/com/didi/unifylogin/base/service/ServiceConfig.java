package com.didi.unifylogin.base.service;

import com.didi.unifylogin.base.log.LogPrinter;
import com.didi.unifylogin.base.net.IoService;
import com.didi.unifylogin.base.net.NetService;

/**
 * The services the host hands to ServiceManager.init; a field left unset is stored as null.
 */
public class ServiceConfig {

    public LogPrinter logPrinter;
    public NetService netService;
    public IoService ioService;
    public LogPrinter logger;
}

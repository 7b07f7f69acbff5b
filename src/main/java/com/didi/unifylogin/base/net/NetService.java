package com.didi.unifylogin.base.net;

/**
 * The network service that the host hands to the login SDK through ServiceConfig; ServiceRegistry
 * keeps it.
 */
public interface NetService {
}

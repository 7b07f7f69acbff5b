package com.didi.unifylogin.base.net;

/**
 * The storage service that the host hands to the login SDK through ServiceConfig; ServiceRegistry
 * keeps it.
 */
public interface IoService {
}

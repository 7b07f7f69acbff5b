/*
 * Marker type that gives network callbacks a name in the service package.
 */
package com.didi.unifylogin.base.service;

import com.didi.unifylogin.base.net.NetCallback;

@SuppressWarnings("ALL")
public interface ServiceCallback extends NetCallback {

}

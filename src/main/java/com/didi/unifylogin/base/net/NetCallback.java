package com.didi.unifylogin.base.net;

/**
 * Callback type of the login SDK's network requests.
 */
public interface NetCallback<T> {
}

package com.didi.sdk.business.api.serving.callback;

/**
 * A callback of the serving business that a provider such as RecordServiceProvider hands out.
 */
public interface ServiceCallback {
}

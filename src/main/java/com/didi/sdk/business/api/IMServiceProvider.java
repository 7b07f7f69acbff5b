package com.didi.sdk.business.api;

/**
 * The IM service; its implementation is handed in by its caller.
 */
public interface IMServiceProvider {

    /**
     * An order as IM sees it.
     */
    interface ImOrder {
    }
}

package com.didi.sdk.business.api;

/**
 * Holds the order-selector diversion config that OrderSelectorServiceProvider hands out.
 */
public final class cd {

    private cd() {
    }

    public static class DiversionConfig {
    }
}

/*
 * A singleton that forwards order selector calls to an OrderSelectorServiceProvider found once
 * through ServiceRegistry. The holder class creates the instance on the first getInstance call. If
 * the registry yields null, openSelector does nothing and getDiversionConfig returns null.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.cd;
import com.didichuxing.foundation.service.ServiceRegistry;

public final class OrderSelectorService implements OrderSelectorServiceProvider {

    /**
     * Obtain the singleton instance
     */
    public static final OrderSelectorService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Delegate
     */
    private final OrderSelectorServiceProvider delegate;

    /**
     * Runs once, when SingletonHolder is first initialized. The final delegate found here is never
     * replaced.
     */
    private OrderSelectorService() {
        delegate = ServiceRegistry
            .load(OrderSelectorServiceProvider.class)
            .get();
    }

    /**
     * {@inheritDoc}
     *
     * @see OrderSelectorServiceProvider#openSelector(int, Context, String, String, String, String)
     */
    @Override
    public final void openSelector(int type, Context context, String originLat, String originLng,
            String destLat, String destLng) {
        // Guards against the registry returning no implementation; the call is then silently
        // dropped.
        if (delegate != null) {
            delegate.openSelector(type, context, originLat, originLng, destLat, destLng);
        }
    }

    @Override
    public final cd.DiversionConfig getDiversionConfig() {
        return delegate != null ? delegate.getDiversionConfig() : null;
    }

    private static final class SingletonHolder {
        static final OrderSelectorService INSTANCE = new OrderSelectorService();
    }
}

/*
 * An order, seen both as an IM order and as an order contract, that also says whether selection is
 * supported and gives its start and end points.
 */
package com.didi.sdk.business.api.orderselector.model;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderContract;

public interface OrderSelectorConfigProvider extends IMServiceProvider.ImOrder,
    OrderContract.Order {

    boolean isSupported();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();


}

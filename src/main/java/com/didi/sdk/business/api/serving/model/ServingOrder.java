/*
 * A read-only view of the order being served. It combines the IM and order-contract views with
 * flags for each trip stage, payment, rating and order settings, plus pickup and dropoff points
 * and a countdown. Implementations supply every value; the interface holds only constants.
 */
package com.didi.sdk.business.api.serving.model;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderContract;

/**
 * State of the order being served
 */
public interface ServingOrder extends IMServiceProvider.ImOrder, OrderContract.Order {

    int STATE_IDLE = 0;
    int STATE_STARTED = 1;
    /**
     * STATE_ACTIVE has the same value, 1, as STATE_STARTED, so a check against either constant
     * also matches the other.
     */
    int STATE_ACTIVE = 1;

    String getOrderId();

    int getServingMode();

    boolean isCallDriverEnabled();

    @Override
    int getServiceType();

    @Override
    int getStatusCode();

    boolean isDriverArrived();

    boolean isTripStarted();

    MapServiceProvider.Poi getPickupPoi();

    MapServiceProvider.Poi getDropoffPoi();

    boolean isNavigating();

    boolean isRoutePlanned();

    boolean isPaymentRequired();

    boolean isRatingRequired();

    boolean isFinished();

    boolean isReviewed();

    boolean isPrepaid();

    int getPassengerCount();

    boolean isAutoAssigned();

    boolean isCancelled();

    boolean isLocked();

    boolean isInsured();

    boolean isPriority();

    boolean isRefundAllowed();

    boolean isMultiStop();

    Countdown getCountdown();

    /**
     * Reports both whether the countdown has run out and how many milliseconds are left.
     */
    interface Countdown {

        boolean isExpired();

        long getRemainingMillis();
    }

}

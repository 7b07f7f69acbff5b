package com.peltelin.driver.order_serving.serving.model;

/**
 * The order being served: its id, status and destination.
 */
public class NOrderInfo {

    public String mOrderId;
    /**
     * Order status; 4 is an order in trip.
     */
    public int mStatus;
    public double mToLat;
    public double mToLng;

    /**
     * Only an order in trip (status 4) that has a destination can be watched for a late end of
     * charging.
     */
    public boolean canMonitorEndChargeDelay() {
        return mStatus == 4 && (mToLat != 0 || mToLng != 0);
    }
}

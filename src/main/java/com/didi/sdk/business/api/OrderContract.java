/*
 * A contract for an order as seen by other code: its service type and its status code.
 */
package com.didi.sdk.business.api;

public interface OrderContract {

    interface Order {

        int getServiceType();

        int getStatusCode();
    }
}

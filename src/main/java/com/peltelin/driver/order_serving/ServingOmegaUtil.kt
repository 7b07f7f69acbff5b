/*
 * Holds string keys for order-serving and trip events, exposed as compile-time constants on the
 * companion object.
 */
package com.peltelin.driver.order_serving

/**
 * 忙碌Omega 统计工具类
 */
class ServingOmegaUtil {
    companion object {
        const val ORDER_SERVING = "order_serving"
        const val ORDER_SERVING_MORE = "order_serving_more"
        const val ORDER_SERVING_BILL = "order_serving_bill"
        const val TRIP_END = "trip_end"
        const val TRIP_CANCEL = "trip_cancel"
        const val TRIP = "trip"

    }
}

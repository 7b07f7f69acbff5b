package com.didi.sdk.business.api.serving.model;

public interface ServingKeys {

    /**
     * Senders and receivers match on these literal strings. Changing a value breaks any side still
     * using the old string.
     */
    interface Keys {

        interface ActionKeys {

            /**
             * Order canceled by the driver
             */
            String ACTION_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";

            /**
             * Order canceled by the passenger
             */
            String ACTION_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";

            /**
             * Order status error
             */
            String ACTION_STATUS_ERROR = "action_order_status_error";

            /**
             * Order finished successfully
             */
            String ACTION_FINISH_SUCCESS = "action_order_finish_success";

            /**
             * Unlike its neighbours, this value is upper case and equal to its constant name. Keep
             * the literal as it is if the constant is renamed.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

            /**
             * Order status changed
             */
            String ACTION_STATUS_CHANGED = "action_order_status_changed";

            /**
             * Serving activity finished
             */
            String ACTION_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
        }

        /**
         * The prefixes differ from key to key (params_, order_, o_, im_, isOrder), so each key
         * must be copied exactly and not rebuilt from a pattern.
         */
        interface ParamKeys {

            /**
             * Passenger id
             */
            String PASSENGER_ID = "order_passenger_id";

            /**
             * Order id
             */
            String OID = "params_oid";

            /**
             * IM product id
             */
            String PRODUCT_ID = "im_product_id";

            /**
             * Current order status
             */
            String ORDER_STATE = "o_state";

            String DATA = "params_data";

            /**
             * Travel id
             */
            String TRAVEL_ID = "params_travel_id";

            /**
             * Whether the order is pre-finished
             */
            String PRE_FINISHED_FLAG = "isOrderPreFinished";

            /**
             * Order business id
             */
            String BUSINESS_ID = "order_business_id";

            /**
             * Payment status
             */
            String PAY_STATUS = "params_pay_status";

        }
    }
}

package com.peltelin.driver.order_serving.tripend.view;

import com.didi.sdk.business.view.PlainScreenActivity;
import com.peltelin.driver.R;

/**
 * The end of a trip; its intent carries the order (params_oid) and the scene (params_scene).
 */
public class TripEndActivity extends PlainScreenActivity {

    @Override
    protected int getTitleRes() {
        return R.string.trip_end_title;
    }
}

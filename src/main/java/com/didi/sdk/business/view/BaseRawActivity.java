package com.didi.sdk.business.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's screens; keeps the live ones, newest last.
 */
public class BaseRawActivity extends FragmentActivity {

    private static final List<BaseRawActivity> sLiveActivities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sLiveActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        sLiveActivities.remove(this);
        super.onDestroy();
    }

    /**
     * Whether this is the app's main screen.
     */
    protected boolean isMainActivity() {
        return false;
    }

    /**
     * The newest live screen, or null when there is none.
     */
    public static Activity getTopActivity() {
        return sLiveActivities.isEmpty() ? null : sLiveActivities.get(sLiveActivities.size() - 1);
    }

    /**
     * The live main screen, or null when it is not alive.
     */
    public static Activity getMainActivity() {
        for (BaseRawActivity activity : sLiveActivities) {
            if (activity.isMainActivity()) {
                return activity;
            }
        }
        return null;
    }
}

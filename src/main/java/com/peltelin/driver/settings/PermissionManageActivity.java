/*
 * Permission-management screen on PlainScreenActivity; start opens it from a Context through the
 * inherited start helper, and getTitleRes names its title resource.
 */
package com.peltelin.driver.settings;

import android.content.Context;

import com.didi.sdk.business.view.PlainScreenActivity;
import com.peltelin.driver.R;

/**
 * The permissions the app uses.
 */
public class PermissionManageActivity extends PlainScreenActivity {

    public static void start(Context context) {
        start(context, PermissionManageActivity.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.permission_manage_title;
    }
}

package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.didi.sdk.tools.utils.ActivityUtil;

/**
 * Opens the system's settings page of this app, where its permissions are granted.
 */
public final class PermissionSettingService {

    private static final PermissionSettingService INSTANCE = new PermissionSettingService();

    private PermissionSettingService() {
    }

    public static PermissionSettingService getInstance() {
        return INSTANCE;
    }

    /**
     * @param from where the request comes from, for the log
     */
    public void openPermissionSettings(Context context, String from) {
        LogService.getInstance().debug("openPermissionSettings from:" + from);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        ActivityUtil.startActivity(context, intent);
    }
}

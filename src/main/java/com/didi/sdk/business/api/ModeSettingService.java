package com.didi.sdk.business.api;

import com.didi.sdk.business.core.modesettings.ModeSettingActivity;
import com.didi.sdk.business.view.BaseRawActivity;

/**
 * Opens the driver's order-mode settings.
 */
public final class ModeSettingService {

    private static final ModeSettingService INSTANCE = new ModeSettingService();

    private ModeSettingService() {
    }

    public static ModeSettingService getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the settings from the top live screen, or from the app when there is none.
     */
    public void openModeSetting() {
        ModeSettingActivity.start(BaseRawActivity.getTopActivity());
    }
}

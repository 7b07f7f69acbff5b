/*
 * Starts PrivacyWebActivity for a URL, passing the page address and the config's title as intent
 * extras.
 */
package com.didi.sdk.foundation.hybrid;

import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.WebViewService;
import com.didi.sdk.tools.utils.ActivityUtil;
import com.peltelin.driver.other.privacy.PrivacyWebActivity;

/**
 * Opens a URL in the app's web screen.
 */
public final class HybridLauncher {

    private HybridLauncher() {
    }

    public static void open(Context context, String url, WebViewService.Config config) {
        Intent intent = new Intent(context, PrivacyWebActivity.class);
        // config must not be null. Its title may be null and is then put as a null extra. The keys
        // title and jumpUrl are what PrivacyWebActivity is given to read.
        intent.putExtra("title", config.getTitle());
        intent.putExtra("jumpUrl", url);
        ActivityUtil.startActivity(context, intent);
    }
}

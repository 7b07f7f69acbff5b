package com.didi.sdk.foundation.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.WebViewService;
import com.peltelin.driver.other.privacy.PrivacyWebActivity;

/**
 * Opens a URL in the app's web screen.
 */
public final class HybridLauncher {

    private HybridLauncher() {
    }

    public static void open(Context context, String url, WebViewService.Config config) {
        Intent intent = new Intent(context, PrivacyWebActivity.class);
        intent.putExtra("title", config.getTitle());
        intent.putExtra("jumpUrl", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

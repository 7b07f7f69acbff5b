/*
 * Opens a URL in the app's web screen through HybridLauncher, using a default config.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.foundation.hybrid.HybridLauncher;

/**
 * Opens a URL in the app's web screen.
 */
public final class WebPageService {

    private static final WebPageService INSTANCE = new WebPageService();

    private WebPageService() {
    }

    public static WebPageService getInstance() {
        return INSTANCE;
    }

    public void openUrl(Context context, String url) {
        // Builds a new Config on each call with no title set, so the web screen receives a null
        // title extra.
        HybridLauncher.open(context, url, new WebViewService.Config.Builder().build());
    }
}

/*
 * Intercepts every navigation in the privacy WebView: PrivacyActionHandler gets the first chance
 * at the URL, and if it declines, the same view loads it.
 */
package com.peltelin.driver.other.privacy;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PrivacyWebViewClient extends WebViewClient {

    final PrivacyWebActivity activity;

    PrivacyWebViewClient(PrivacyWebActivity act) {
        this.activity = act;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!PrivacyActionHandler.Companion.getInstance().handleUrl(activity, url)) {
            view.loadUrl(url);
        }
        return true;
    }
}

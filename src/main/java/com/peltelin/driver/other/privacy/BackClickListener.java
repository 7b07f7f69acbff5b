/*
 * Handles the top-bar back button of the privacy web screen, stepping back through WebView history
 * while any remains and finishing the activity otherwise.
 */
package com.peltelin.driver.other.privacy;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final PrivacyWebActivity activity;

    BackClickListener(PrivacyWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}

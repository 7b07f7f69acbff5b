/*
 * Shows a web page under a title bar, taking the title and address from the launching intent's
 * "title" and "jumpUrl" extras. Link navigation is routed through PrivacyWebViewClient, and both
 * the top-bar button and the hardware back key step back through page history before leaving the
 * screen.
 */
package com.peltelin.driver.other.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.peltelin.driver.R;

public class PrivacyWebActivity extends Activity {
    /**
     * Package-visible so BackClickListener can reach the page history.
     */
    WebView webView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);


        findViewById(R.id.layout_top_back).setOnClickListener(new BackClickListener(this));

        webView = findViewById(R.id.web_page);
        titleView = findViewById(R.id.layout_top_middle);
        // Wide viewport with overview mode fits wide pages to the screen width, and zoom stays
        // available for reading.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String jumpUrl = intent.getStringExtra("jumpUrl");

        titleView.setText(title);
        webView.loadUrl(jumpUrl);
        webView.setWebViewClient(new PrivacyWebViewClient(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the activity stays open; otherwise default handling
        // finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

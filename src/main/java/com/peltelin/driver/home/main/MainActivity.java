package com.peltelin.driver.home.main;

import android.os.Bundle;
import android.widget.TextView;

import com.didi.sdk.business.view.BaseRawActivity;
import com.peltelin.driver.R;

public class MainActivity extends BaseRawActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.app_name);
    }

    @Override
    protected boolean isMainActivity() {
        return true;
    }
}

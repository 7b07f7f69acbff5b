package com.didi.sdk.business.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.didi.sdk.business.api.AppContextService;
import com.didi.sdk.tools.utils.ActivityUtil;
import com.peltelin.driver.R;

import java.util.TreeSet;

/**
 * A screen in its plainest form: it shows its title and, under it, its content.
 */
public abstract class PlainScreenActivity extends BaseRawActivity {

    /**
     * The string resource shown as the title.
     */
    protected abstract int getTitleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ((TextView) findViewById(R.id.screen_title)).setText(getTitleRes());
        ((TextView) findViewById(R.id.screen_content)).setText(getContent());
    }

    /**
     * What the screen shows under its title: by default the extras its intent carries, one per line.
     */
    protected CharSequence getContent() {
        StringBuilder content = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                content.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        return content.toString().trim();
    }

    /**
     * Starts the screen from the given context, or from the app context when none is given,
     * in a new task when it is not a screen.
     */
    protected static void start(Context context, Class<? extends PlainScreenActivity> screen) {
        if (context == null) {
            context = AppContextService.getInstance().getAppContext();
        }
        Intent intent = new Intent(context, screen);
        ActivityUtil.startActivity(context, intent);
    }
}

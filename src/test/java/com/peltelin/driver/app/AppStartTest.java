/*
 * Checks the app start from the launcher. A login-success broadcast must set the logged-in state
 * once the main looper runs. The package's launch intent must name MainActivity, and the activity
 * built from it must register as BaseRawActivity's main activity. All text under its decor view is
 * collected, printed and checked for the app name.
 */
package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.api.LoginStateManager;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.foundation.tools.BroadcastUtils;
import com.peltelin.driver.home.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric boots DriverApplication, the launcher intent opens MainActivity, and what
 * the screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void bootsAndOpensTheLauncher() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // Robolectric creates the application from the manifest, so the instance it returns must
        // be the one DriverApplication keeps.
        assertSame(app, DriverApplication.getInstance());

        BroadcastUtils.sendBroadcast(new Intent("didi.intent.action.login_success"));
        // Broadcast receivers run on the main looper, so it is idled before the login state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginStateManager.getInstance().isLoggedIn());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent comes from the manifest's launcher entry.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity main = controller.get();
        // Building and resuming MainActivity is what must register it as BaseRawActivity's main
        // activity.
        assertSame(main, BaseRawActivity.getMainActivity());

        StringBuilder shown = new StringBuilder();
        collectText(main.getWindow().getDecorView(), shown);
        System.out.println("MainActivity shows:" + shown);
        assertTrue(shown.toString().contains(app.getString(com.peltelin.driver.R.string.app_name)));
        // Destroying the controller keeps this activity from staying alive after the test.
        controller.destroy();
    }

    /**
     * Walks the view tree depth-first, parents before children. Each TextView with non-empty text
     * is appended on its own line with a two-space indent, and each ViewGroup's children are
     * visited in index order.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

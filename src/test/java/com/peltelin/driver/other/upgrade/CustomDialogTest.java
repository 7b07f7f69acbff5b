/*
 * Tests CustomDialog on a Robolectric activity: when the title row and the button separator are
 * shown, what the buttons do with null listeners, where custom views and layouts are placed, and
 * the full-width window.
 */
package com.peltelin.driver.other.upgrade;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peltelin.driver.R;
import com.peltelin.driver.util.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets a new activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void titleAndButtonsWithoutListenersDismissOrCancel() {
        CustomDialog dialog = new CustomDialog(activity);
        View titleRow = dialog.findViewById(R.id.layout_title);
        View separator = dialog.findViewById(R.id.item_btn_sep);
        // The title row stays hidden until a title is set.
        assertEquals(View.GONE, titleRow.getVisibility());
        dialog.setTitleText("Update");
        assertEquals(View.VISIBLE, titleRow.getVisibility());
        assertEquals("Update", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());

        dialog.setPositiveButton("OK", null);
        // The separator appears only once both buttons exist.
        assertEquals(View.GONE, separator.getVisibility());
        dialog.setNegativeButton("Later", null);
        assertEquals(View.VISIBLE, separator.getVisibility());
        boolean[] cancelled = new boolean[1];
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        dialog.showDialog(false);
        assertTrue(dialog.isShowing());
        dialog.cancelButton.performClick();
        // Dismissal is handled through the main looper, so it is idled before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(cancelled[0]);

        cancelled[0] = false;
        dialog.showDialog(true);
        dialog.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(cancelled[0]);
    }

    @Test
    public void customViewMovesIntoContentAndFullWidthWidensWindow() {
        CustomDialog dialog = new CustomDialog(activity);
        ViewGroup content = (ViewGroup) dialog.findViewById(R.id.layout_content);
        FrameLayout oldParent = new FrameLayout(activity);
        TextView view = new TextView(activity);
        oldParent.addView(view);
        dialog.setCustomView(view);
        // setCustomView detaches the view from its old parent before adding it to the content
        // area.
        assertSame(content, view.getParent());
        assertEquals(0, oldParent.getChildCount());

        dialog.setCustomLayout(R.layout.activity_screen);
        assertNotNull(content.getChildAt(1).findViewById(R.id.screen_title));

        dialog.setFullWidth(true);
        dialog.showDialog(true);
        // Read after showDialog, which applies full width as the screen width.
        assertEquals(ScreenUtils.getScreenWidth(), dialog.getWindow().getAttributes().width);
    }
}

/*
 * Tests KeyboardUtils on a Robolectric activity: showing and hiding through the InputMethodManager
 * shadow, hiding on a touch-down, doing nothing on null arguments, and a listener that infers the
 * keyboard from changes in display height at each global layout.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showHideAndHideOnTouch_nullViewsIgnored() {
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        KeyboardUtils.showKeyboard(edit);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        KeyboardUtils.hideKeyboard(edit);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        KeyboardUtils.showKeyboard(edit);
        KeyboardUtils.hideOnTouch(edit);
        // An ACTION_DOWN at (1, 1) on the field is enough for hideOnTouch to hide the keyboard.
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // Each null argument returns without throwing.
        KeyboardUtils.showKeyboard(null);
        KeyboardUtils.hideKeyboard(null);
        KeyboardUtils.hideOnTouch(null);
        KeyboardUtils.addKeyboardListener(activity, null);
    }

    @Test
    public void listenerReportsEachChangeOnceUntilRemoved() {
        View decor = activity.getWindow().getDecorView();
        Display display = ShadowDisplay.getDefaultDisplay();
        int full = display.getHeight();
        List<String> events = new ArrayList<>();
        KeyboardUtils.addKeyboardListener(activity, new KeyboardUtils.KeyboardListener() {
            public void onKeyboardShown() { events.add("shown"); }
            public void onKeyboardHidden() { events.add("hidden"); }
        });
        KeyboardUtils.addKeyboardListener(activity, new KeyboardUtils.KeyboardListener() {
            public void onKeyboardShown() { events.add("second"); }
            public void onKeyboardHidden() { events.add("second"); }
        });
        // The first layout at full height reports nothing, so the starting state is hidden.
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(display).setHeight(full - 50); // less than a keyboard
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(display).setHeight(full - 300);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(display).setHeight(full);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(List.of("shown", "hidden"), events);

        KeyboardUtils.removeKeyboardListener(activity);
        shadowOf(display).setHeight(full - 300);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        // After removal, the 300 px drop adds no event.
        assertEquals(2, events.size());
    }
}

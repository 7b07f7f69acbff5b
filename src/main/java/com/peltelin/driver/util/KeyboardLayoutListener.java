package com.peltelin.driver.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the visible frame of the decor view: when it shrinks by at least a keyboard's height the
 * keyboard is shown, when it grows back it is hidden. KeyboardUtils.lastVisibleHeight keeps the last
 * visible height (0 until the first layout), so each change is reported once.
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    final View decorView;
    final KeyboardUtils.KeyboardListener keyboardListener;

    KeyboardLayoutListener(View decorView, KeyboardUtils.KeyboardListener keyboardListener) {
        this.decorView = decorView;
        this.keyboardListener = keyboardListener;
        KeyboardUtils.lastVisibleHeight = 0;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height();
        if (KeyboardUtils.lastVisibleHeight == 0) {
            KeyboardUtils.lastVisibleHeight = visibleHeight;
            return;
        }
        if (KeyboardUtils.lastVisibleHeight - visibleHeight > KEYBOARD_MIN_HEIGHT) {
            KeyboardUtils.lastVisibleHeight = visibleHeight;
            keyboardListener.onKeyboardShown();
        } else if (visibleHeight - KeyboardUtils.lastVisibleHeight > KEYBOARD_MIN_HEIGHT) {
            KeyboardUtils.lastVisibleHeight = visibleHeight;
            keyboardListener.onKeyboardHidden();
        }
    }
}

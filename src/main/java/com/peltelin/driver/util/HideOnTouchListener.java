package com.peltelin.driver.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hides the soft keyboard when the view is touched; the touch itself goes on as usual.
 */
class HideOnTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(v);
        return false;
    }
}

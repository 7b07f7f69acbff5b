/*
 * Hides or shows the soft keyboard for a view through the input method service, and can install a
 * touch listener that hides it. It also manages a single global layout listener on an activity's
 * decor view that reports keyboard shown and hidden events. That listener lives in a static field,
 * so only one can be active at a time, and remove must run before another can be added.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘相关工具类
 */
public final class KeyboardUtils {
    /**
     * Package-visible static state starting at 0, shared by every caller in the process.
     */
    static int lastVisibleHeight = 0;
    private static ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private KeyboardUtils() {
    }

    public static void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showKeyboard(View focusView) {
        if (focusView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) focusView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideOnTouch(View touchView) {
        if (touchView != null) {
            touchView.setOnTouchListener(new HideOnTouchListener());
        }
    }

    /**
     * 添加键盘的监听。
     */
    public static void addKeyboardListener(Activity activity, KeyboardListener keyboardListener) {
        if (null == keyboardListener) {
            return;
        }
        // A second call while a listener exists does nothing, even for another activity or
        // callback, so the first listener keeps reporting.
        if (null == layoutListener) {
            View decorView = activity.getWindow().getDecorView();
            layoutListener = new KeyboardLayoutListener(decorView, keyboardListener);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * 移除键盘的监听。
     */
    public static void removeKeyboardListener(Activity activity) {
        if (null == layoutListener) {
            return;
        }
        // The listener is taken off this activity's decor view, so the activity passed to
        // addKeyboardListener must be the one passed here.
        ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;
    }

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}

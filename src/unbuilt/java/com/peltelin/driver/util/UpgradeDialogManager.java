/*
 * Keeps one process-wide manager that owns at most one UpgradeDialog and an optional timed
 * dismissal. Every show variant first dismisses the current dialog and cancels any pending
 * dismissal. It then builds a new dialog, shows it in normal or forced mode with an optional
 * message, and, if asked, posts a dismissal after the given number of seconds. The int overloads
 * resolve a string resource, or pass null for ids of 0 or less, then delegate to the string forms.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.other.upgrade.UpgradeDialog;

public final class UpgradeDialogManager {
    private static final int DEFAULT_DURATION = 25;
    private static final int DEFAULT_DELAY = 20;
    private static UpgradeDialogManager instance;
    protected final Handler handler;
    private Runnable dismissTask;
    private UpgradeDialog upgradeDialog;

    private UpgradeDialogManager() {
        // The handler binds to the looper of the thread that first calls getInstance. On a thread
        // without a looper, myLooper returns null and Handler creation fails, so the first call
        // must come from a looper thread.
        this.handler = new Handler(Looper.myLooper());
        this.dismissTask = new DismissTask(this);
    }

    public static synchronized UpgradeDialogManager getInstance() {
        UpgradeDialogManager upgradeDialogManager;
        // The static synchronized method and this block lock the same class object, so instance is
        // created at most once.
        synchronized (UpgradeDialogManager.class) {
            if (instance == null) {
                instance = new UpgradeDialogManager();
            }
            upgradeDialogManager = instance;
        }
        return upgradeDialogManager;
    }

    public void show(Context context, boolean showUpgrade, int toastResId) {
        // A resource id of 0 or below means no toast. DEFAULT_DURATION is not used because
        // delayDismiss is false.
        show(context, showUpgrade, toastResId > 0 ? context.getResources().getString(toastResId) : null, false, DEFAULT_DURATION);
    }

    public void show(Context context, boolean showUpgrade, String toast) {
        show(context, showUpgrade, toast, false, DEFAULT_DURATION);
    }

    public void show(Context context, boolean showUpgrade, int toastResId, boolean delayDismiss, int dismissDuration) {
        show(context, showUpgrade, toastResId > 0 ? context.getResources().getString(toastResId) : null, delayDismiss, dismissDuration);
    }

    public void show(Context context, boolean showUpgrade, String toast, boolean delayDismiss, int dismissDuration) {
        dismiss();
        // dismiss() has just cleared upgradeDialog, so this check always passes and each show uses
        // the latest context.
        if (this.upgradeDialog == null) {
            this.upgradeDialog = new UpgradeDialog(context);
        }
        if (TextUtil.isEmpty((CharSequence) toast)) {
            this.upgradeDialog.show(showUpgrade);
        } else {
            this.upgradeDialog.show(showUpgrade, toast);
        }
        if (delayDismiss) {
            // dismissDuration is in seconds; for example, 25 posts the dismissal after 25000 ms.
            this.handler.postDelayed(this.dismissTask, (long) (dismissDuration * 1000));
        }
    }

    public void showForced(Context context, boolean showUpgrade, int toastResId, boolean delayDismiss, int dismissDuration) {
        showForced(context, showUpgrade, toastResId > 0 ? context.getResources().getString(toastResId) : null, delayDismiss, dismissDuration);
    }

    public void showForced(Context context, boolean showUpgrade, String toast, boolean delayDismiss, int dismissDuration) {
        dismiss();
        if (this.upgradeDialog == null) {
            this.upgradeDialog = new UpgradeDialog(context);
        }
        if (TextUtil.isEmpty((CharSequence) toast)) {
            // Forced mode always passes a string, using an empty one when there is no message.
            this.upgradeDialog.showForced(showUpgrade, "");
        } else {
            this.upgradeDialog.showForced(showUpgrade, toast);
        }
        if (delayDismiss) {
            this.handler.postDelayed(this.dismissTask, (long) (dismissDuration * 1000));
        }
    }

    public void dismiss() {
        if (this.upgradeDialog != null) {
            this.upgradeDialog.dismiss();
            this.upgradeDialog = null;
        }
        // Runs even with no dialog, so a pending timed dismissal never fires after an explicit
        // dismiss.
        this.handler.removeCallbacks(this.dismissTask);
    }
}

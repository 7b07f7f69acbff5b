/*
 * Click handler for the dialog's cancel button; it only records a tracking event, and the task it
 * holds is not read.
 */
package com.didi.unifylogin.base.presenter;

import android.view.View;

import com.didi.unifylogin.utils.OmegaTracker;

class OtherCancelListener implements View.OnClickListener {
    final TokenFailTask task;

    OtherCancelListener(TokenFailTask tokenFailTask) {
        this.task = tokenFailTask;
    }

    @Override
    public void onClick(View v) {
        new OmegaTracker("pub_passport_app_login_other_cancel_ck").track();
    }
}

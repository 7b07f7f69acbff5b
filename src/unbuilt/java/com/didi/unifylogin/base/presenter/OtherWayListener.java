/*
 * Click handler for the dialog's other-way button. It tracks the click and then moves the login
 * flow to phone entry.
 */
package com.didi.unifylogin.base.presenter;

import android.view.View;

import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.utils.OmegaTracker;

class OtherWayListener implements View.OnClickListener {
    final TokenFailTask task;

    OtherWayListener(TokenFailTask tokenFailTask) {
        this.task = tokenFailTask;
    }

    @Override
    public void onClick(View v) {
        new OmegaTracker("pub_passport_app_login_other_next_ck").track();
        // Reaches the login helper through the held task's request.
        task.request.helper.changeState(LoginState.STATE_INPUT_PHONE);
    }
}

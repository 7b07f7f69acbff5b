/*
 * Click listener that cancels the CustomDialog it was built with when its view is clicked.
 */
package com.peltelin.driver.other.upgrade;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    CancelClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}

/*
 * Click handler that dismisses the CustomDialog it was built with; CustomDialog installs it when a
 * positive button has no listener.
 */
package com.peltelin.driver.other.upgrade;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    DismissClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

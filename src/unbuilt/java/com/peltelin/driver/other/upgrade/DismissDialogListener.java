/*
 * Click handler that always clears the manager's showingDialog flag first, even with no dialog
 * open, then closes a still-showing upgrade dialog and nulls the manager's reference.
 */
package com.peltelin.driver.other.upgrade;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final UpgradeManager owner;

    DismissDialogListener(UpgradeManager upgradeManager) {
        this.owner = upgradeManager;
    }

    @Override
    public void onClick(View v) {
        owner.showingDialog = false;
        if (owner.upgradeDialog != null && owner.upgradeDialog.isShowing()) {
            owner.upgradeDialog.close();
            owner.upgradeDialog = null;
        }
    }
}

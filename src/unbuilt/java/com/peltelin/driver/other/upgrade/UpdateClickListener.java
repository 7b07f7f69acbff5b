/*
 * Click handler for the update button: it logs, builds a DownloadTask for the download URL in the
 * manager's stored update response, keeps it on the manager and starts it.
 */
package com.peltelin.driver.other.upgrade;

import android.view.View;

import com.didi.sdk.business.api.LogService;

class UpdateClickListener implements View.OnClickListener {

    final UpgradeManager owner;

    UpdateClickListener(UpgradeManager upgradeManager) {
        this.owner = upgradeManager;
    }

    @Override
    public void onClick(View v) {
        LogService.getInstance().info("UpgradeManager " + " ------>" + " going update can cancel");
        // Needs an update response with data already stored on the manager; if none is stored,
        // this dereference throws.
        owner.downloadTask = owner.new DownloadTask(owner.updateResponse.mData.mUpdateurl);
        owner.downloadTask.start();
    }
}

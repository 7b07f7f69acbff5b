/*
 * Network callback for the update check. A failure posts MSG_REQUEST_FAILED to the manager's
 * handler, and a success hands the parsed response to UpgradeManager.onUpdateResponse with the
 * checker's manager.
 */
package com.peltelin.driver.other.upgrade;

import android.util.Log;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;

class UpdateResponseCallback implements NetCallback<NAppUpdateResponse> {

    final UpgradeManager.UpdateChecker owner;

    UpdateResponseCallback(UpgradeManager.UpdateChecker checker) {
        this.owner = checker;
    }

    @Override
    public void onFailure(String url, BaseNetResponse res) {
        Log.e("jdoe", "555555555");
        owner.manager.handler.sendEmptyMessage(UpgradeMessageCodes.MSG_REQUEST_FAILED);
    }

    @Override
    public void onSuccess(String url, NAppUpdateResponse res) {
        Log.e("jdoe", "6666666666");
        UpgradeManager.onUpdateResponse(owner.manager, res);
    }
}

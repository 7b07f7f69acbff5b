/*
 * Starts an update check by running CheckUpdateTask through ThreadUtils, passing the callback
 * through to the network request.
 */
package com.peltelin.driver.other.upgrade;

import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.tools.utils.ThreadUtils;

public class UpdateApi {


    public void requestUpdate(String url, NetCallback<NAppUpdateResponse> cb) {
        ThreadUtils.execute(new CheckUpdateTask(this, cb));
    }

}

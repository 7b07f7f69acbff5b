/*
 * Runnable that builds a request for the update-check path and enqueues it on the shared
 * NetEngine, so the reply reaches the given callback; UpdateApi runs it on a background thread.
 */
package com.peltelin.driver.other.upgrade;

import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.foundation.net.NetEngine;
import com.didi.sdk.foundation.net.NetRequest;

class CheckUpdateTask implements Runnable {

    final UpdateApi owner;
    final NetCallback callback;

    CheckUpdateTask(UpdateApi api, NetCallback cb) {
        this.owner = api;
        this.callback = cb;
    }

    @Override
    public void run() {
        NetEngine engine = NetEngine.getInstance();
        NetRequest req = new NetRequest.Builder()
                .path("dAppUpdate/index").build();
        engine.enqueue(req, callback);
    }
}

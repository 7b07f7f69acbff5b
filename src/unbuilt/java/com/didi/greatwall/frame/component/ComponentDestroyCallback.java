package com.didi.greatwall.frame.component;

import com.didi.greatwall.frame.http.ComponentInitResponse;

import org.json.JSONObject;

class  ComponentDestroyCallback implements ComponentLauncher.DestroyListener {
    ComponentDestroyCallback(ComponentLauncher.LaunchTask task, JSONObject json)
    {
        this.callback = task;
        this.json = json;
    }

    final ComponentLauncher.LaunchTask callback;

    final JSONObject json;

    @Override
    public void onDestroySuccess(ComponentInitResponse response) {
        // Only the success path resets the launcher. This happens before the component is
        // destroyed and reported finished.
        this.callback.outer.reset();
        this.callback.outer.logger.info(String.valueOf(this.callback.callback) + " component destroy");
        this.callback.callback.destroy();
        this.callback.outer.onComponentFinished(this.callback.index, this.json);
    }

    @Override
    public void onDestroyFailure(int i, JSONObject result) {
        this.callback.outer.logger.info(String.valueOf(this.callback.callback) + " component destroy");
        // The failure path skips the reset and passes the destroy code and result through
        // unchanged.
        this.callback.callback.destroy();
        this.callback.outer.onComponentFailed(this.callback.index, i, result);
    }
}

/*
 * Handles the outcome of destroying a launched component. Both outcomes log the event and destroy
 * the task's callback. On success, the outer launcher is reset and the component is reported as
 * finished with the JSON held by this callback. On failure, the component is reported as failed
 * with the given code and result.
 */
package com.didi.greatwall.frame.component;

import com.didi.greatwall.frame.http.ComponentInitResponse;

import org.json.JSONObject;

class  ComponentDestroyCallback implements ComponentLauncher.DestroyListener {
    ComponentDestroyCallback(ComponentLauncher.LaunchTask task, JSONObject json)
    {
        this.task = task;
        this.json = json;
    }

    final ComponentLauncher.LaunchTask task;

    final JSONObject json;

    @Override
    public void onDestroySuccess(ComponentInitResponse response) {
        this.task.outer.reset();
        this.task.outer.logger.info(String.valueOf(this.task.callback) + " component destroy");
        this.task.callback.destroy();
        this.task.outer.onComponentFinished(this.task.index, this.json);
    }

    @Override
    public void onDestroyFailure(int code, JSONObject result) {
        this.task.outer.logger.info(String.valueOf(this.task.callback) + " component destroy");
        this.task.callback.destroy();
        // Unlike the success path, this path does not reset the outer state.
        this.task.outer.onComponentFailed(this.task.index, code, result);
    }
}

/*
 * Finishes a launch task once its component result has been synced to the server. On success, a
 * non-empty result JSON is cached under the component id, and the task is completed with the
 * stored result code. On failure, the task's callback is destroyed and the component is reported
 * as failed with code 4.
 */
package com.didi.greatwall.frame.component;

import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.ComponentData;

import java.io.IOException;

import org.json.JSONObject;

class ComponentSyncCallback implements com.didichuxing.foundation.rpc.fortytwostrzce.fortytwofunqoossv_2 {
    ComponentSyncCallback(ComponentLauncher.LaunchTask task, JSONObject json,
            ComponentData componentData, int resultCode) {
        this.task = task;
        this.json = json;
        this.componentData = componentData;
        this.resultCode = resultCode;
    }

    final ComponentLauncher.LaunchTask task;

    final JSONObject json;

    final ComponentData componentData;

    final int resultCode;

    @Override
    public void onSuccess(Object obj) {
        // The success payload is cast to BaseData, so any other type fails here with a
        // ClassCastException.
        handleResponse((BaseData) obj);
    }

    public void handleResponse(BaseData baseData) {
        this.task.outer.logger.info("sync to server success,value = " + baseData);
        // Null or empty JSON such as {} is not cached, but it is still passed to complete below.
        if (this.json != null && this.json.keys().hasNext()) {
            this.task.outer.componentJsonCache.put(this.componentData.getComponentId(), this.json);
        }
        this.task.complete(this.resultCode, this.json);
    }

    @Override
    public void onFailure(IOException exception) {
        this.task.outer.logger.info("sync to server fail,exception = " + exception);
        this.task.callback.destroy();
        this.task.outer.onComponentFailed(this.task.index, 4, null);
    }
}

/*
 * Advances or fails a group initialization task after one component's sync request returns. Server
 * code 100000 stores the component's non-empty JSON under the current component id and moves the
 * task to its next component. Any other code fails the task with a JSON error holding code and
 * msg, using result 1 for 100003 and 4 otherwise. A transport failure fails the task with 4 and a
 * message naming the component. Each path writes its outcome code into params and sends a tracking
 * event after the task has been advanced or failed.
 */
package com.didi.greatwall.frame.component;

import com.didi.greatwall.frame.http.BaseData;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.didi.greatwall.frame.http.HttpRequestHelper;

class SyncToServerCallback implements com.didichuxing.foundation.rpc.fortytwostrzce.fortytwofunqoossv_2 {
    SyncToServerCallback(ComponentGroupManager.InitTask task, Map params, JSONObject componentJson) {
        this.task = task;
        this.params = params;
        this.componentJson = componentJson;
    }

    final ComponentGroupManager.InitTask task;

    final Map params;

    final JSONObject componentJson;

    @Override
    public void onSuccess(Object obj) {
        handleResponse((BaseData) obj);
    }

    public void handleResponse(BaseData baseData) {
        this.task.outer.logger.info("sync to server success,value = " + baseData);
        // The server code is recorded before branching, so the tracking event carries it on both
        // success and error.
        this.params.put("code", baseData.code);
        if (baseData.code == 100000) {
            // Empty or null component JSON is not stored, but the task still advances.
            if (this.componentJson != null && this.componentJson.keys().hasNext()) {
                this.task.outer.componentJsonMap.put(this.task.currentComponent.getComponentId(),
                        this.componentJson);
            }
            this.task.next();
        } else {
            JSONObject error = new JSONObject();
            try {
                error.put("code", baseData.code);
                error.put("msg", baseData.msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (baseData.code == 100003) {
                this.task.fail(1, error);
            } else {
                this.task.fail(4, error);
            }
        }
        HttpRequestHelper.trackEvent(this.params);
    }

    @Override
    public void onFailure(IOException exception) {
        // -1 marks a transport failure, as opposed to a code returned by the server.
        this.params.put("code", -1);
        this.task.outer.logger.info("sync to server fail,exception = " + exception);
        JSONObject error = new JSONObject();
        try {
            // A null exception leaves only the component prefix in the message.
            error.put("msg", "[init component: " + this.task.currentComponent.getComponentId() + "]  "
                    + (exception == null ? "" : exception.getMessage()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.task.fail(4, error);
        HttpRequestHelper.trackEvent(this.params);
    }
}

/*
 * Fallback handler that logs each call and consumes nothing.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import com.ralterix.dfbasesdk.utils.LogUtils;

import org.json.JSONObject;

public class NoOpJsHandler implements JsHandler {
    @Override
    public boolean handle(String action, JSONObject jsonObject) {
        LogUtils.log("do nothing...");
        // false tells callers the action was not handled.
        return false;
    }

    @Override
    public void onPageFinished() {
        LogUtils.log("do nothing...");
    }
}

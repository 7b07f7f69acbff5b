/*
 * Contract for bridge handlers: handle reports whether the action was consumed.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import org.json.JSONObject;

public interface JsHandler {
    boolean handle(String action, JSONObject jsonObject);

    void onPageFinished();
}

/*
 * Base for bridge handlers that reply to the page asynchronously: a callback is attached once and
 * sendResponse forwards each response to it. Subclasses still implement JsHandler's methods.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import com.ralterix.dfbasesdk.webview.JsResponse;

public abstract class AbstractCallbackHandler implements JsHandler {
    private JsCallback callback;

    public void setCallback(JsCallback callback) {
        this.callback = callback;
    }

    public final void sendResponse(JsResponse response) {
        // Responses sent before a callback is set are dropped, not queued.
        if (callback != null) {
            callback.onResult(response);
        }
    }
}

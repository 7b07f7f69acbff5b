/*
 * Receives a response produced by a bridge handler.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import com.ralterix.dfbasesdk.webview.JsResponse;

public interface JsCallback {
    void onResult(JsResponse response);
}

/*
 * Forwards both bridge calls to an inner handler while inheriting the callback plumbing.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import org.json.JSONObject;

public class DelegatingJsHandler extends AbstractCallbackHandler {
    /**
     * Starts as a NoOpJsHandler, so handle returns false until something else is put here.
     */
    private JsHandler delegate = new NoOpJsHandler();

    @Override
    public boolean handle(String action, JSONObject params) {
        return delegate.handle(action, params);
    }

    @Override
    public void onPageFinished() {
        delegate.onPageFinished();
    }
}

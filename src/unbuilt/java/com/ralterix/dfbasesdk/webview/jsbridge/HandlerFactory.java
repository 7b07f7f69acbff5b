/*
 * Chooses a bridge handler for a scene name, falling back to the no-op handler.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

public class HandlerFactory {
    public static JsHandler create(String scene, String url, int value, String url2) {
        JsHandler handler;

        // Comparing from the literal side means a null scene reaches the NoOpJsHandler branch
        // without throwing.
        if ("scene_appeal".equals(scene)) {
            handler = new AppealHandler(url, value);
        } else if ("scene_sign_face_agreement".equals(scene)) {
            // A plain substring test anywhere in url2, so "...?va=1" sets the flag to true.
            boolean agreementShown = url2.contains("va=1");
            handler = new SignFaceAgreementHandler(agreementShown);
        } else {
            handler = new NoOpJsHandler();
        }
        return handler;
    }
}

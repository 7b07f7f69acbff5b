/*
 * Handles the page's agreement signing. handle consumes only "signFaceAgreement"; onPageFinished
 * covers pages where no agreement was shown.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import com.ralterix.dfbasesdk.event.AgreementEvent;
import com.ralterix.dfbasesdk.utils.EventBusUtils;
import com.ralterix.dfbasesdk.webview.AgreementDoneEvent;
import com.ralterix.dfbasesdk.webview.JsResponse;

import org.json.JSONObject;

/**
 * 签署告知书处理
 */
public class SignFaceAgreementHandler implements JsHandler {
    // true 表示页面地址中带有 va=1
    private final boolean agreementShown;

    /**
     * Package-private, so instances come from code in this package, such as HandlerFactory.
     */
    SignFaceAgreementHandler(boolean agreementShown) {
        this.agreementShown = agreementShown;
    }

    @Override
    public boolean handle(String action, JSONObject jsonObject) {
        switch (action) {
            case "signFaceAgreement": {
                // optInt gives 0 when "agree" is absent or not numeric.
                int agree = jsonObject.optInt("agree");
                // Three events are posted in this order: the reply for the page, the agreement
                // result, then a completion signal.
                EventBusUtils.post(new JsResponse(action)
                        .put("agree", agree)
                        .build());
                EventBusUtils.post(new AgreementEvent(agree));
                EventBusUtils.post(new AgreementDoneEvent());
                return true;
            }
        }
        // Any other action is left unconsumed for other handlers.
        return false;
    }

    @Override
    public void onPageFinished() {
     // When the page address lacked va=1, an AgreementEvent with no value is posted as soon as
     // loading ends.
     if (!agreementShown) {
         EventBusUtils.post(new AgreementEvent());
     }
    }

}

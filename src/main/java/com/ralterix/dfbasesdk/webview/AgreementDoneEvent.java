package com.ralterix.dfbasesdk.webview;

/**
 * 告知书签署完成, posted after the AgreementEvent.
 */
public class AgreementDoneEvent {
}

package com.ralterix.dfbasesdk.event;

/**
 * 告知书结果: agree as the page gave it; the empty event (page closed without signing) leaves it 0.
 */
public class AgreementEvent {

    public int agree;

    public AgreementEvent() {
    }

    public AgreementEvent(int agree) {
        this.agree = agree;
    }
}

package com.didi.sdk.foundation.push.didi.listener;

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;

/**
 * Base of the listeners for the pushes of payment messages.
 */
public abstract class HhPayDiPushListener implements DiPushListener {

    @Override
    public String getTopic() {
        return "pay_msg";
    }
}

package com.didi.sdk.foundation.push.didi.listener;

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;

/**
 * Base of the listeners for the pushes of register-result messages.
 */
public abstract class HhRegisterResultDiPushListener implements DiPushListener {

    @Override
    public String getTopic() {
        return "register_result";
    }
}

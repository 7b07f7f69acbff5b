package com.didi.sdk.foundation.push.didi.listener;

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;

/**
 * Base of the listeners for the pushes of marketing messages.
 */
public abstract class HhMarketingMsgDiPushListener implements DiPushListener {

    @Override
    public String getTopic() {
        return "marketing_msg";
    }
}

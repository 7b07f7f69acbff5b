/*
 * Receives registration-result pushes, parses them with RegisterResultHomeMsg.parse and forwards
 * the message to HomeMsgHandler, with the same null check and catch-all error handling as the pay
 * listener.
 */
package com.peltelin.driver.msg.fortytwofunqoossv

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhRegisterResultDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.HomeMsgHandler
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class RegisterResultDiPushListener : HhRegisterResultDiPushListener() {
    override fun onReceive(data: JSONObject?) {
        // A null payload returns early, before any parsing or logging.
        if (null == data){
            return
        }
        var registerBroadcastCardEntity: RegisterResultHomeMsg? = null
        try {
            registerBroadcastCardEntity = RegisterResultHomeMsg.parse(data.toString())
        }catch (e: Exception) {
            // Catching Exception broadly means any parse error is only logged and dispatch is
            // skipped.
            LogService.getInstance().error("Failed to parse RegisterBroadcastCardEntity.", e)
        }
        if (null != registerBroadcastCardEntity) {
            HomeMsgHandler.handle(registerBroadcastCardEntity)
        }
    }
}

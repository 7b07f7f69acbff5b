/*
 * Decodes a pay push into a PaidHomeMsg through PaidHomeMsg.parse and passes it to HomeMsgHandler,
 * ignoring null payloads.
 */
package com.peltelin.driver.msg.fortytwofunqoossv

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhPayDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.HomeMsgHandler
import com.peltelin.driver.msg.model.PaidHomeMsg
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class PayMsgDiPushListener : HhPayDiPushListener() {
    override fun onReceive(data: JSONObject?) {
        if (null == data){
            return
        }
        var paidHomeMsg: PaidHomeMsg? = null
        try {
            paidHomeMsg = PaidHomeMsg.parse(data.toString())
        }catch (e: Exception) {
            // Any Exception from parsing is caught and logged, so a bad payload is dropped without
            // escaping the push callback.
            LogService.getInstance().error("Failed to parse PaidBroadcastCardEntity.", e)
        }
        // Still null here after a caught failure.
        if (null != paidHomeMsg) {
            HomeMsgHandler.handle(paidHomeMsg)
        }
    }
}

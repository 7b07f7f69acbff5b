/*
 * Turns a marketing push payload into a HomeMsg and hands it to HomeMsgHandler. onReceive converts
 * the JSON to text, parse decodes it with Gson and stamps the current driver's uid, and only a
 * non-null result is handled.
 */
package com.peltelin.driver.msg.fortytwofunqoossv

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.peltelin.driver.msg.HomeMsgHandler
import com.peltelin.driver.msg.db.HomeMsg
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class MarketingMsgPushListener : HhMarketingMsgDiPushListener() {
    override fun onReceive(data: JSONObject?) {
        // A null payload is dropped silently, with no log.
        data?.toString()?.let {
            val homeMsgEntity = parse(it)
            homeMsgEntity?.let {
                HomeMsgHandler.handle(it)
            }
        }
    }

    fun parse(data: String): HomeMsg? {
        var pushCardEntity: HomeMsg? = null
        try {
            pushCardEntity = Gson().fromJson(data, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is logged and leaves the result null, so nothing is dispatched.
            LogService.getInstance().errorWithTag("HomeMsg", "Failed to parse data. ", e)
        }

        if (null != pushCardEntity) {
            pushCardEntity.mUid=DriverInfoService.getInstance().getUid()
        }
        return pushCardEntity
    }
}

/*
 * Handles the final trip-detail request sent after a detour ends. On success it speaks any play
 * text and runs trip-end handling. On an error or a non-zero errno it shows the server message as
 * a toast.
 */
package com.peltelin.driver.order_serving.detour

import com.didi.sdk.business.api.VoicePlayer
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.serving.util.ServingUtil
import com.peltelin.driver.util.ToastUtils

/**
 * 详解：获取绕路结束时订单详情
 */
class OrderFinalDetailCallback : NetRequestCallback<NTripDetailResponse> {

    override fun onReceiveError(s: String?, response: BaseNetResponse) {
        ToastUtils.show(response.errmsg)
    }

    override fun onReceiveResponse(s: String?, result: NTripDetailResponse?) {
        // A null result is dropped silently, with no toast and no trip-end handling.
        result ?: return
        if (null != result.data && 0 == result.errno) {
            // Empty play text only skips the speech. Trip-end handling below still runs.
            if (TextUtil.isEmpty(result.data?.playTxt)) {
            } else {
                VoicePlayer.getInstance().play(
                    result.data.playTxt
                )
            }
            ServingUtil.handleTripEnd(null)
        } else {
            ToastUtils.show(result.errmsg)
        }
    }
}

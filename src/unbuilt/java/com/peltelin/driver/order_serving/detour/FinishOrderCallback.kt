/*
 * Handles the end-of-trip result for the detour dialog. On success it either reports that there is
 * no serial order or requests the order's final details, then hides loading and dismisses the
 * fragment. On failure it only hides loading.
 */
package com.peltelin.driver.order_serving.detour

import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.IOrderServingCallbacks
import com.peltelin.driver.order_serving.serving.model.NOrderFinishResponse

/**
 * 详解：结束绕路行程回调
 */
internal class FinishOrderCallback constructor(private val fragment: DetourDialogFragment) : IOrderServingCallbacks.ITripEndCallback {

    /**
     * 结束行程成功回调
     * @param model 结束结果
     */
    override fun onTravelEnd(model: NOrderFinishResponse?) {
        // Success needs a non-null model with data and errno 0. Any other response leaves loading
        // visible and the dialog open.
        if (null != model && null != model.data && 0 == model.errno) {
            if (TextUtil.isEmpty(fragment.orderInfo?.serialOid)) {
                fragment.onNoSerialOrder()
            } else {
                val oid = fragment.orderInfo?.mOrderId ?: throw NullPointerException()
                fragment.dGetOrderFinalDetail(
                    oid
                )
            }
            LoadingService.getInstance().hideLoading()
            fragment.dismiss()
        }
    }

    /**
     * 结束行程失败回调
     *
     * @param nBaseResponse 结果
     */
    override fun onOrderEndFail(nBaseResponse: BaseNetResponse) {
        LoadingService.getInstance().hideLoading()
    }
}

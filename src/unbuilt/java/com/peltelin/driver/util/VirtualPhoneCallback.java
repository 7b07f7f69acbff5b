/*
 * Handles the reply to a virtual phone number request. Either outcome first dismisses the loading
 * indicator through PhoneNumberHelper. A failure is only logged with the tag, while a success
 * either calls the returned number or shows the server's error message.
 */
package com.peltelin.driver.util;

import android.content.Context;

import com.didi.sdk.business.api.LogServiceProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;
import com.peltelin.driver.order_serving.serving.model.NGetVirtualPhoneResponse;

final class VirtualPhoneCallback implements NetCallback<NGetVirtualPhoneResponse> {
    final String tag;
    final Context context;

    VirtualPhoneCallback(Context ctx, String tag) {
        this.context = ctx;
        this.tag = tag;
    }

    @Override
    public void onFailure(String url, BaseNetResponse response) {
        PhoneNumberHelper.dismissLoading(context);
        LogServiceProvider.getInstance().log("NumProtect degrade fail" + tag);
    }

    @Override
    public void onSuccess(String url, NGetVirtualPhoneResponse response) {
        PhoneNumberHelper.dismissLoading(context);
        if (response == null) {
            return;
        }
        // A call happens only for errno 0 with a non-empty number. Any other reply, including
        // errno 0 without data, falls to the toast, which is skipped when errmsg is empty.
        if (response.errno == 0 && response.data != null && !StringUtils.isEmpty(response.data.mPhone)) {
            PhoneNumberHelper.callVirtualNumber(context, tag, response.data.mPhone);
        } else if (!StringUtils.isEmpty(response.errmsg)) {
            ToastUtils.showToast(response.errmsg);
        }
    }
}

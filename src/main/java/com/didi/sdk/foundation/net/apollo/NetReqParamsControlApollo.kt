/*
 * Supplies request parameter control configs, but both lookups always return null.
 */
package com.didi.sdk.foundation.net.apollo

import android.net.Uri
import com.didi.sdk.foundation.net.biz.RequestParamsController

class NetReqParamsControlApollo {

    /**
     * The uri argument is never read.
     */
    fun getLocalGlobalConfig(uri: Uri): RequestParamsController.Config.RemoveParamOpI? {
        return null
    }

    fun getApolloConfig(): RequestParamsController.Config? {
        return null
    }
}

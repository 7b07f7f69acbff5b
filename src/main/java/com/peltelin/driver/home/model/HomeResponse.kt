/*
 * Generic network response that carries a Gson-deserialized payload from the JSON "data" key.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

open class HomeResponse<T> : BaseNetResponse() {
    @JvmField
    @SerializedName("data")
    var data: T? = null
}

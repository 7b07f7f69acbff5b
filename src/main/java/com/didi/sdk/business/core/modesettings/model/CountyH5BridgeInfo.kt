/*
 * Holds one nullable county choice that Gson reads from JSON; Java serialization can also store
 * it.
 */
package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Null when the JSON has no county_order_info key.
 */
class CountyH5BridgeInfo(@SerializedName("county_order_info") val chooseCountyInfo: CountyOrder.ChooseCountyInfo?) :
    Serializable

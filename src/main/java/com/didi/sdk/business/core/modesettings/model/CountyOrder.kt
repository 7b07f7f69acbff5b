package com.didi.sdk.business.core.modesettings.model

import java.io.Serializable

class CountyOrder {

    /**
     * The county the driver chose for county orders, as the H5 page hands it over.
     */
    class ChooseCountyInfo : Serializable
}

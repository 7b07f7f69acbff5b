/*
 * Holds tracking constants (a virtual package name, host names, event keys) and a static
 * getGetTuiCid that returns null for any context.
 */
package com.didi.sdk.foundation.omega

import android.content.Context

class TrackConstants {

    companion object {
        const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.rides.driver.fictitious"
        const val MAS_HOST = "omgup.mobility.example"
        const val OMEGA_HOST = "omgup.rides.example"
        const val MAS_HOST_HH = "apm.rides.example"
        const val KEY_COMPANY_ID = "company_id"
        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"

        /**
         * JvmStatic lets Java call it directly on the class.
         */
        @JvmStatic
        fun getGetTuiCid(context: Context): String? {
            return null
        }
    }
}

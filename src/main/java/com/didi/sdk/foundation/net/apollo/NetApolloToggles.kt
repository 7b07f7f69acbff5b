/*
 * Holds compile-time string constants: three toggle names and the keys read inside their configs,
 * grouped by prefix into JSON exception adapter keys and request params control keys. As const
 * vals they are inlined where used, so callers keep an old value until they are recompiled.
 */
package com.didi.sdk.foundation.net.apollo

class NetApolloToggles {

    companion object{
        /**
         * Differs from the JsonObject key only in letter case, so the two are distinct strings
         * under exact matching.
         */
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JSONObject = "JSONObject"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JSONArray = "JSONArray"
        /**
         * Paired with the request params control toggle, whose blacklist counterpart uses the
         * shorter key config.
         */
        const val KFDRIVER_REQUEST_PARAMS_CONTROL_KEY_WHITE_CONFIG = "white_list_config"
        const val KFDRIVER_REQUEST_PARAMS_CONTROL = "hhdriver_request_params_control"
        const val KFDRIVER_IDC_DEGRADE = "hhdriver_idc_degrade"

        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JsonArray = "JsonArray"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JsonObject = "JsonObject"
        const val KFDRIVER_REQUEST_PARAMS_CONTROL_KEY_BLACK_CONFIG = "config"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_LIST = "list"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_MAP = "map"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_SET = "set"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_MAX_AGE = "cache_max_age"

        /**
         * One key per primitive or string type.
         */
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_BOOLEAN = "boolean"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_STRING = "string"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_LONG = "long"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_FLOAT = "float"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_DOUBLE = "double"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_INT = "int"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_SHORT = "short"
        /**
         * Toggle name whose keys share the JSON exception adapter prefix above.
         */
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER = "hhdriver_json_exception_adapter"
    }
}

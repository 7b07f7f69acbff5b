/*
 * Parses a register-result push payload with Gson; keys missing from the JSON leave title, content
 * or mUid null.
 */
package com.peltelin.driver.msg.model

import com.google.gson.Gson
import com.peltelin.driver.msg.db.HomeMsg

/** The message of a register-result push. */
class RegisterResultHomeMsg : HomeMsg() {
    companion object {
        fun parse(data: String): RegisterResultHomeMsg? =
            Gson().fromJson(data, RegisterResultHomeMsg::class.java)
    }
}

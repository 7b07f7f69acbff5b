package com.peltelin.driver.msg.model

import com.google.gson.Gson
import com.peltelin.driver.msg.db.HomeMsg

/** The message of a payment push. */
class PaidHomeMsg : HomeMsg() {
    companion object {
        fun parse(data: String): PaidHomeMsg? = Gson().fromJson(data, PaidHomeMsg::class.java)
    }
}

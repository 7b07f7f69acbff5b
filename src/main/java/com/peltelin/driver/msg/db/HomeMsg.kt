package com.peltelin.driver.msg.db

/**
 * A message for the message box, parsed with Gson from a push payload; mUid is the driver it
 * was received for.
 */
open class HomeMsg {
    var title: String? = null
    var content: String? = null
    var mUid: String? = null
}

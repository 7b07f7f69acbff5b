package com.peltelin.driver.msg

import com.peltelin.driver.msg.db.HomeMsg
import java.util.concurrent.CopyOnWriteArrayList

/** Keeps the messages that pushes bring, for the message box. */
object HomeMsgHandler {
    private val msgs = CopyOnWriteArrayList<HomeMsg>()

    fun handle(msg: HomeMsg) {
        msgs.add(0, msg)
    }

    /** The kept messages, newest first. */
    @JvmStatic
    fun getMsgs(): List<HomeMsg> = msgs.toList()
}

/*
 * Kotlin entry points that forward receiver registration and removal to BroadcastUtils;
 * sendBroadcast creates an Intent for the action and sends whatever fill returns.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent

/**
 * Kotlin forms of the in-app broadcasts of [BroadcastUtils].
 */
fun registerBroadcastReceiver(receiver: BroadcastReceiver, vararg actions: String) {
    BroadcastUtils.registerReceiver(receiver, *actions)
}

fun unregisterBroadcastReceiver(receiver: BroadcastReceiver) {
    BroadcastUtils.unregisterReceiver(receiver)
}

/**
 * The default fill sends the bare action.
 */
fun sendBroadcast(action: String, fill: (Intent) -> Intent = { it }) {
    BroadcastUtils.sendBroadcast(fill(Intent(action)))
}

/*
 * Contract for a collection task that can be started and stopped.
 */
package com.didi.sdk.business.core.safety.collect.core

interface ICollectTask {
    fun startCollect()
    fun stopCollect()
}

/*
 * Posts a timeout when collection starts and stops collecting when the driver logs out. Subclasses
 * supply onTimeout and stopCollect, and removeTimeout cancels a pending timeout.
 */
package com.didi.sdk.business.core.safety.collect.core

import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.tools.utils.DelayedRunner

abstract class AbsTimeoutCollectTask(private val timeoutMills: Long) : ICollectTask, DriverInfoServiceProvider.LoginStateChangedListener {
    /**
     * This is kept as one instance so that removeTimeout cancels exactly the callback that
     * startCollect posted.
     */
    private val mTimeoutBlock = Runnable { onTimeout() }
    override fun startCollect() {
        DelayedRunner.postDelayed(mTimeoutBlock, timeoutMills)
    }

    fun removeTimeout() {
        DelayedRunner.removeCallbacks(mTimeoutBlock)
    }

    abstract fun onTimeout()

    // Collection stops as soon as the driver logs out.
    override fun onLoginStateChanged(isLogin: Boolean) {
        if (!isLogin) {
            stopCollect()
        }
    }
}

/*
 * Exposes the 1dp dimension resource as an integer pixel size through a no-argument function.
 */
package com.peltelin.driver.order_serving.detour

import com.didi.sdk.foundation.tools.ResourcesHelper
import com.peltelin.driver.R

/**
 * 详解：获取 1dp 对应的像素值
 */
internal object Dp1PixelGetter : () -> Int {
    override fun invoke(): Int {
        return ResourcesHelper.getDimensionPixelSize(R.dimen._1_dp)
    }
}

/*
 * Exposes the 6dp dimension resource as a float pixel value through a no-argument function.
 */
package com.peltelin.driver.order_serving.detour

import com.didi.sdk.foundation.tools.ResourcesHelper
import com.peltelin.driver.R

/**
 * 详解：获取 6dp 对应的像素值
 */
internal object Dp6PixelGetter : () -> Float {
    override fun invoke(): Float {
        return ResourcesHelper.getDimension(R.dimen._6_dp)
    }
}

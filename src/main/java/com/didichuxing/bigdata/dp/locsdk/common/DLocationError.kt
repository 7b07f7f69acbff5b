package com.didichuxing.bigdata.dp.locsdk.common

/**
 * 定位错误: a code and its message.
 */
open class DLocationError(val code: Int, val message: String)

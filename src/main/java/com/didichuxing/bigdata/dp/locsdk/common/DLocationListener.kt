package com.didichuxing.bigdata.dp.locsdk.common

/**
 * 定位结果监听, set on a DLocationPlugin.
 */
interface DLocationListener

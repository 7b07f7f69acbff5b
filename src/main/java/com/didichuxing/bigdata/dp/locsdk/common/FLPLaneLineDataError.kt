package com.didichuxing.bigdata.dp.locsdk.common

/**
 * 车道线数据错误
 */
class FLPLaneLineDataError : DLocationError(1, "车道线数据异常")

/*
 * Reports events through OmegaSDK and adds five order fields from ParamStore's pay params when
 * they exist; without params, only the caller's data is sent.
 */
package com.kf.universal.base.analytics;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.base.param.ParamStore;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Omega Sdk 封装
 */
public class Tracker {


	/**
	 * 打点事件上报
	 *
	 * @param tag eventKey
	 */
	public static void track(String tag) {
		track(tag, null);
	}

	/**
	 * 打点事件上报
	 *
	 * @param tag  eventKey
	 * @param kv   扩展信息
	 */
	public static void track(String tag, final Map<String, Object> kv) {
		UniversalPayParams params = ParamStore.getPayParams();
		// A non-null kv is written into directly, so the caller's map gains these keys and loses
		// any same-named values.
		Map<String, Object> extendValues = kv;
		if(params != null){
			if (extendValues == null) {
				extendValues = new HashMap<>();
			}
			extendValues.put(Analytics.ParamKeys.BUSINESS_ID, params.bid);
			extendValues.put(Analytics.ParamKeys.ORDER_ID, params.oid);
			extendValues.put(Analytics.ParamKeys.ORDER_STATUS, params.orderStatus);
			extendValues.put(Analytics.ParamKeys.CARLEVEL, params.carLevel);
			// A prepay order always reports source 1.
			extendValues.put(Analytics.ParamKeys.SOURCE,params.isPrepay?1:params.source);
		}
		OmegaSDK.trackEvent(tag, extendValues);
	}
}

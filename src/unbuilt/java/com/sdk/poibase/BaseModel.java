/*
 * Builds an RPC client from an Android Context and hands out services from it. createService wraps
 * each service in a dynamic proxy whose calls pass through ServiceProxyHandler. getServiceByName
 * looks a service up by name, and getContext returns the client's no-argument fortytwofunqoossv()
 * result.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Proxy;

public class BaseModel {
	protected com.didichuxing.foundation.rpc.fortytwojbtwmovk rpcClient = null;
	
	public BaseModel(Context context) {
		// A null context is rejected before any client is built, so rpcClient is non-null after
		// construction.
		if(context == null) {
			throw new IllegalArgumentException("baseModel:context空");
		}

		rpcClient = new com.didichuxing.foundation.rpc.fortytwojbtwmovk(context);
	}
	
	public <T extends com.didichuxing.foundation.rpc.fortytwostrzce> T createService(
			Class<T> serviceClass, String serviceUrl) {
		com.didichuxing.foundation.rpc.fortytwostrzce service = rpcClient.fortytwofunqoossv(serviceClass, serviceUrl);
		ServiceProxyHandler invocationHandler = new ServiceProxyHandler(service);
		@SuppressWarnings("unchecked")
		T proxy = (T) Proxy.newProxyInstance(service.getClass().getClassLoader(),
				service.getClass().getInterfaces(), invocationHandler);
		
		return proxy;
	}

	public <T extends com.didichuxing.foundation.rpc.fortytwodphske<? extends com.didichuxing.foundation.rpc.fortytwotdaecm, ? extends com.didichuxing.foundation.rpc.fortytwoushsqlvu>> T getServiceByName(String name) {
		T ret = null;

		// A null or empty name returns null without touching the client.
		if(!TextUtils.isEmpty(name) && rpcClient != null) {
			ret = rpcClient.fortytwofunqoossv(name);
		}

		return ret;
	}

	public Context getContext() {
		return rpcClient == null ? null : rpcClient.fortytwofunqoossv();
	}
}

/*
 * Adapts the RPC callback interface to a StartPointListener by forwarding success results and
 * IOExceptions. A null listener turns both into no-ops.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.StartPointListener;
import com.sdk.poibase.model.startpoint.StartPointInfo;

import java.io.IOException;

class PoiRequestCallback implements com.didichuxing.foundation.rpc.fortytwostrzce.fortytwofunqoossv_2 {
	final StartPointListener listener;
	final PoiRequestHost owner;

	PoiRequestCallback(PoiRequestHost owner, StartPointListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onSuccess(Object result) {
		// A result of any other type throws ClassCastException here, while null passes through to
		// the listener.
		deliverSuccess((StartPointInfo) result);
	}

	public void deliverSuccess(StartPointInfo result) {
		if (listener != null) {
			listener.onSuccess(result);
		}
	}

	@Override
	public void onFailure(IOException e) {
		if (listener != null) {
			listener.onFailure(e);
		}
	}
}

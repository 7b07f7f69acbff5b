/*
 * Wraps a caller's provider so that getParams always returns a new non-null map: first a "token"
 * entry from getToken, then the wrapped provider's params on top. A "token" key in those params
 * therefore overrides the first one. With a null provider, the map holds only token "".
 */
package com.kf.universal.base.param;

import android.content.Context;

import java.util.HashMap;

/**
 * 参数提供者交给管理器托管的封装
 */
class ManagedParamProvider implements ParamStore.ParamProvider{

    final ParamStore.ParamProvider provider;

    final ParamManager manager;

    ManagedParamProvider(ParamManager manager,ParamStore.ParamProvider provider){
        this.manager = manager;
        this.provider = provider;
    }

    @Override
    public HashMap<String, Object> getParams(Context context) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("token",getToken(context));
        HashMap<String,Object> realParams = provider==null?null:provider.getParams(context);
        if(realParams != null){
            params.putAll(realParams);
        }
        return params;
    }

    @Override
    public String getToken(Context context) {
        return provider==null?"":provider.getToken(context);
    }
}

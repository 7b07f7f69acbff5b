/*
 * Keeps one static ParamProvider, which ParamManager.addProvider fills with a ManagedParamProvider
 * wrapper; each set replaces the previous one.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.param.ParamStore;

/**
 * 支付参数提供者单例
 */
public class ProviderHolder {

    private static ParamStore.ParamProvider provider;

    public static ParamStore.ParamProvider getProvider() {
        return provider;
    }

    public static void setProvider(ParamStore.ParamProvider provider) {
        ProviderHolder.provider = provider;
    }

}

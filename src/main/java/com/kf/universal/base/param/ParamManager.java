/*
 * Singleton from SingletonFactory that puts registrations into the static holders: providers are
 * wrapped in ManagedParamProvider first, delegates are stored as given. Each call replaces the
 * earlier one, so only the latest of each kind is kept.
 */
package com.kf.universal.base.param;

import com.kf.universal.base.holder.ManagerHolder;
import com.kf.universal.base.holder.ProviderHolder;
import com.kf.universal.base.singleton.SingletonFactory;

/**
 * 支付参数管理器
 */
public class ParamManager {

    private ParamManager(){}

    public static ParamManager getInstance(){
        return SingletonFactory.getInstance(ParamManager.class);
    }

    public void addProvider(ParamStore.ParamProvider provider){
        ProviderHolder.setProvider(new ManagedParamProvider(this,provider));
    }

    public void addManager(ParamStore.ParamDelegate manager){
        ManagerHolder.setManager(manager);
    }

}

/*
 * Keeps one static ParamDelegate, set through ParamManager.addManager; each set replaces the
 * previous one, and it stays null until the first set.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.param.ParamStore;

/**
 * 支付参数管理单例
 */
public class ManagerHolder {

    private static ParamStore.ParamDelegate manager;

    public static ParamStore.ParamDelegate getManager() {
        return manager;
    }

    public static void setManager(ParamStore.ParamDelegate manager) {
        ManagerHolder.manager = manager;
    }


}

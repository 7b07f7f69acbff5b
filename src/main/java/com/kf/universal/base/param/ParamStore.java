package com.kf.universal.base.param;

import android.content.Context;

import com.kf.universal.base.holder.ManagerHolder;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;

/**
 * 支付参数的来源: the provider gives request params and the token, the delegate gives the pay params.
 */
public class ParamStore {

    public interface ParamProvider {

        HashMap<String, Object> getParams(Context context);

        String getToken(Context context);
    }

    public interface ParamDelegate {

        UniversalPayParams getPayParams();
    }

    /**
     * The pay params of the delegate that ParamManager.addManager registered, or null when there is
     * no delegate.
     */
    public static UniversalPayParams getPayParams() {
        ParamDelegate delegate = ManagerHolder.getManager();
        return delegate == null ? null : delegate.getPayParams();
    }
}

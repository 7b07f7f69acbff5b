/*
 * Checks how ParamManager wraps what it is given. A registered ParamProvider is reached through
 * ProviderHolder, and its params always include a "token" key. A registered ParamDelegate is
 * stored in ManagerHolder, and Tracker adds the delegate's pay details to each tracked event.
 * Omega's tracked events are cleared before each test, so event indexes start at 0.
 */
package com.kf.universal.base.param;

import static org.junit.Assert.*;

import android.content.Context;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.base.analytics.Tracker;
import com.kf.universal.base.holder.ManagerHolder;
import com.kf.universal.base.holder.ProviderHolder;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParamManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Events recorded by earlier tests would shift the get(0), get(1) and get(2) indexes used
        // below.
        Omega.clearTrackedEvents();
    }

    /**
     * Builds a provider that ignores the Context and returns the given map and token, where the
     * map may be null.
     */
    private static ParamStore.ParamProvider provider(String token, HashMap<String, Object> params) {
        return new ParamStore.ParamProvider() {
            public HashMap<String, Object> getParams(Context c) { return params; }
            public String getToken(Context c) { return token; }
        };
    }

    @Test
    public void providerIsWrappedSoParamsCarryAToken() {
        assertSame(ParamManager.getInstance(), ParamManager.getInstance());
        ParamManager.getInstance().addProvider(provider("tk", new HashMap<>(Map.of("token", "own", "city", 1))));
        // The provider's own "token" entry "own" wins over its getToken value "tk"; the map comes
        // back unchanged.
        assertEquals(Map.of("token", "own", "city", 1), ProviderHolder.getProvider().getParams(context));

        ParamManager.getInstance().addProvider(provider("tk", null));
        // With null params the wrapper returns a map holding only the token from getToken.
        assertEquals(Map.of("token", "tk"), ProviderHolder.getProvider().getParams(context));

        ParamManager.getInstance().addProvider(null);
        // Registering null still yields a provider, whose params are just an empty-string token.
        assertEquals(Map.of("token", ""), ProviderHolder.getProvider().getParams(context));
    }

    @Test
    public void trackAddsPayParamsOfTheDelegate() {
        UniversalPayParams pay = new UniversalPayParams();
        pay.bid = 260; pay.oid = "o1"; pay.orderStatus = 3; pay.carLevel = "600"; pay.source = 7; pay.isPrepay = true;
        ParamStore.ParamDelegate delegate = () -> pay;
        ParamManager.getInstance().addManager(delegate);
        assertSame(delegate, ManagerHolder.getManager());

        Tracker.track("kf_pay_payIt_ck");
        // The attribute names are mapped from the pay fields. Because isPrepay is true, "source"
        // is recorded as 1, not the delegate's source value 7.
        assertEquals(Map.of("business_id", 260, "order_id", "o1", "order_status", 3, "carlevel", "600", "source", 1),
                Omega.getTrackedEvents().get(0).getAllAttrs());

        pay.isPrepay = false;
        Tracker.track("kf_pay_payIt_ck");
        // With isPrepay false, "source" carries pay.source as it is, so 7.
        assertEquals(7, Omega.getTrackedEvents().get(1).getAllAttrs().get("source"));

        ParamManager.getInstance().addManager(null);
        Tracker.track("kf_pay_payWay_ck", new HashMap<>(Map.of("type", 2)));
        // With the delegate removed, only the attributes passed by the caller are tracked.
        assertEquals(Map.of("type", 2), Omega.getTrackedEvents().get(2).getAllAttrs());
    }
}

/*
 * Checks that OrderSelectorService forwards calls to a provider found through the service
 * registration, constructs that provider once for the singleton, and does nothing without a
 * delegate. It also pins the refresh interval conversion and tab equality of the provider's nested
 * types.
 */
package com.didi.sdk.business.api.orderselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.didi.sdk.business.api.cd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class OrderSelectorServiceTest {

    /** Registered in src/test/resources/META-INF/services, as a caller of the SDK would. */
    public static class RecordingProvider implements OrderSelectorServiceProvider {
        /**
         * Static so the test can read what the loader-built instance would otherwise hide: the
         * config it returns, how many times it was built and the last openSelector arguments.
         */
        static final cd.DiversionConfig CONFIG = new cd.DiversionConfig();
        static int created;
        static String lastOpen;

        public RecordingProvider() {
            created++;
        }

        @Override
        public void openSelector(int type, Context context, String originLat, String originLng, String destLat, String destLng) {
            // Joined as type, origin, destination, e.g. 2 1,2 3,4 for the call below.
            lastOpen = type + " " + originLat + "," + originLng + " " + destLat + "," + destLng;
        }

        @Override
        public cd.DiversionConfig getDiversionConfig() {
            return CONFIG;
        }
    }

    @Test
    public void forwardsToTheProviderFoundOnce() throws Exception {
        OrderSelectorService service = OrderSelectorService.getInstance();
        service.openSelector(2, RuntimeEnvironment.getApplication(), "1", "2", "3", "4");
        assertEquals("2 1,2 3,4", RecordingProvider.lastOpen);
        assertSame(RecordingProvider.CONFIG, OrderSelectorService.getInstance().getDiversionConfig());
        // Two getInstance calls yet one construction, so the provider is looked up once.
        assertEquals(1, RecordingProvider.created);

        // No provider found: the delegate is null.
        Constructor<OrderSelectorService> constructor = OrderSelectorService.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        OrderSelectorService none = constructor.newInstance();
        Field delegate = OrderSelectorService.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        // Reflection builds a second instance and clears its delegate, giving the no-provider case
        // without changing the test resources.
        delegate.set(none, null);
        RecordingProvider.lastOpen = null;
        none.openSelector(1, RuntimeEnvironment.getApplication(), "1", "2", "3", "4");
        assertNull(RecordingProvider.lastOpen);
        assertNull(none.getDiversionConfig());
    }

    @Test
    public void refreshIntervalAndTabEquality() {
        OrderSelectorServiceProvider.CyborgDiversionInfo info = new OrderSelectorServiceProvider.CyborgDiversionInfo();
        info.refreshIntervalInSeconds = 30;
        assertEquals(30000, info.getRefreshIntervalMillis());
        info.refreshIntervalInSeconds = 5;
        // 5 seconds does not become 5000: the getter returns 180000 instead, while 30 converts
        // normally.
        assertEquals(180000, info.getRefreshIntervalMillis());

        OrderSelectorServiceProvider.OrderSelectorTab a = new OrderSelectorServiceProvider.OrderSelectorTab(), b = new OrderSelectorServiceProvider.OrderSelectorTab();
        a.type = b.type = 1;
        // Same type with both names null is equal; setting one name breaks equality.
        assertEquals(a, b);
        b.name = "near";
        assertNotEquals(a, b);
    }
}

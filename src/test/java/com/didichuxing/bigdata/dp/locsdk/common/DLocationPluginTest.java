/*
 * Checks DLocationPlugin's alias lookup: an alias that has a ServiceProvider class registered gets
 * that class. An alias with no provider falls back to DefaultDLocationPlugin, whose start() writes
 * a log line. It also checks that a lane-line data error reports code 1.
 */
package com.didichuxing.bigdata.dp.locsdk.common;

import static org.junit.Assert.*;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DLocationPluginTest {

    /**
     * Registering this empty plugin under ALIAS_GPS gives the lookup a provider to find for that
     * alias.
     */
    @ServiceProvider(type = DLocationPlugin.class, alias = DLocationPlugin.ALIAS_GPS)
    public static class GpsPlugin implements DLocationPlugin {
    }

    @Test
    public void aliasFindsItsPluginElseTheDefault() {
        assertTrue(DLocationPlugin.Companion.getDLocationPlugin(DLocationPlugin.ALIAS_GPS) instanceof GpsPlugin);
        // No provider in this test is registered for ALIAS_DIDI_RTK, so this lookup must return
        // the default plugin.
        DLocationPlugin fallback = DLocationPlugin.Companion.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_RTK);
        assertTrue(fallback instanceof DefaultDLocationPlugin);

        fallback.start();
        // The default plugin's start writes "alias_default start" as the first log under the
        // "DLocationPlugin" tag.
        assertEquals("alias_default start", ShadowLog.getLogsForTag("DLocationPlugin").get(0).msg);
    }

    @Test
    public void laneLineErrorHasCodeOne() {
        DLocationError error = new FLPLaneLineDataError();
        assertEquals(1, error.getCode());
    }
}

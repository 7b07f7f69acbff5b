/*
 * Checks that OmegaTracker records each event with Omega and forwards the same event id and params
 * map to the listener registered for the app id, how it fills config fields when one side is
 * missing, and that EngineIndicatorTracker tags its events with the engine and app. Omega's
 * recorded list is cleared before each test and read back in order, while listener calls collect
 * in heard.
 */
package com.didi.mait.sdk.track;

import static org.junit.Assert.*;

import com.didi.crossplatform.track.model.EngineItem.CommonIndicator;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    /**
     * Each entry is a two-element list of event id and params, so one assertEquals checks both the
     * call and its arguments.
     */
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void setUp() {
        Omega.clearTrackedEvents();
    }

    /** A fresh app id (the registry is static): the first listener records, the next fails. */
    private String register() {
        // nanoTime gives a new id per call, so listeners kept in the static registry from earlier
        // tests never match.
        String appId = "app-" + System.nanoTime();
        // Registering null first, then seeing the recording listener called, shows a null
        // registration does not take the id.
        TrackerRegistry.register(appId, null);
        TrackerRegistry.register(appId, (event, params) -> heard.add(List.of(event, params)));
        TrackerRegistry.register(appId, (event, params) -> fail("second listener"));
        return appId;
    }

    private static Map<String, Object> lastAttrs(String eventId) {
        List<Event> events = Omega.getTrackedEvents();
        // Only the newest event is read, after its id is confirmed, so each check sees the call
        // just made.
        Event last = events.get(events.size() - 1);
        assertEquals(eventId, last.getEventId());
        return last.getAllAttrs();
    }

    @Test
    public void firstListenerGetsTheSameParamsAsOmega() {
        String appId = register();
        OmegaTracker.trackInit(appId, "6.1", true);
        Map<String, Object> attrs = lastAttrs(OmegaTracker.EVENT_INIT);
        assertEquals(Map.of("app_id", appId, "app_version", "6.1", "is_last_app_crash", true), attrs);
        assertEquals(List.of(List.of(OmegaTracker.EVENT_INIT, attrs)), heard);

        // No listener for this id: only Omega records it.
        OmegaTracker.trackRelaunch("none-" + appId);
        assertEquals(2, Omega.getTrackedEvents().size());
        assertEquals(1, heard.size());
    }

    @Test
    public void loadWithoutUrlSendsNothing() {
        String appId = register();
        // An empty or a null url drops the load event for both Omega and the listener.
        OmegaTracker.trackLoad(appId, "", false, true, 5);
        OmegaTracker.trackLoad(appId, null, false, true, 5);
        assertTrue(Omega.getTrackedEvents().isEmpty() && heard.isEmpty());
        OmegaTracker.trackLoad(appId, "https://page", false, true, 5);
        assertEquals("https://page", lastAttrs(OmegaTracker.EVENT_LOAD).get("url"));
        assertEquals(1, heard.size());
    }

    @Test
    public void curConfigFallsBackToOldAndMandatoryReadsOnlyNew() {
        BundleConfig old = new BundleConfig();
        old.version = "1.0";
        old.isMandatory = true;
        OmegaTracker.trackLocalInstall("a", "dir", false, old, null, -3, 9);
        Map<String, Object> attrs = lastAttrs(OmegaTracker.EVENT_LOCAL_INSTALL);
        // With no new config, cur_config falls back to the old one, so both fields hold
        // old.toString().
        assertEquals(List.of(old.toString(), old.toString()), List.of(attrs.get("old_config"), attrs.get("cur_config")));

        OmegaTracker.trackRemoteInstall("a", "6.1", old, null, 2, 0, 9);
        attrs = lastAttrs(OmegaTracker.EVENT_REMOTE_INSTALL);
        // is_mandatory comes from the new config only: with it null the value is false even though
        // old is mandatory.
        assertEquals(List.of(old.toString(), false), List.of(attrs.get("cur_config"), attrs.get("is_mandatory")));

        OmegaTracker.trackRemoteInstall("a", "6.1", null, old, 2, 0, 9);
        attrs = lastAttrs(OmegaTracker.EVENT_REMOTE_INSTALL);
        // Swapped, a null old config is written as the string null, and is_mandatory true comes
        // from the new one.
        assertEquals(List.of("null", true), List.of(attrs.get("old_config"), attrs.get("is_mandatory")));
    }

    @Test
    public void engineIndicatorsAreTaggedHummerWithTheApp() {
        EngineIndicatorTracker.trackUpdateConfig("a", "6.1", false, -1, 0);
        EngineIndicatorTracker.trackDownloadBundle("a", "6.1", true, 0, 1);
        EngineIndicatorTracker.trackUnzipBundle("a", "6.1", true, 0, 2);
        EngineIndicatorTracker.trackEngineItem("a", "6.1", "load", "home", true, 3, 3);
        String[][] expected = {{CommonIndicator.UPDATE_CONFIG, "null", "false", "-1"}, {CommonIndicator.DOWNLOAD_BUNDLE, "null", "true", "0"},
                {CommonIndicator.UNZIP_BUNDLE, "null", "true", "0"}, {"load", "home", "true", "3"}};
        List<Event> events = Omega.getTrackedEvents();
        assertEquals(4, events.size());
        for (int i = 0; i < 4; i++) {
            Map<String, Object> a = events.get(i).getAllAttrs();
            // The last argument becomes cost_time as a long; passing 0 to 3 also marks each
            // event's position.
            assertEquals(List.of("Hummer", "a", "6.1", (long) i), List.of(a.get("engine"), a.get("app_id"),
                    a.get("app_version"), a.get("cost_time")));
            // Comparing toString forms lets booleans and error codes match whatever boxed type the
            // attrs hold; the first three indicators have no target and show null.
            assertEquals(List.of(expected[i]).toString(), List.of(a.get("indicator"), String.valueOf(a.get("target")),
                    a.get("success"), a.get("error_code")).toString());
        }
    }
}

/*
 * Checks that EventTracker records nothing while its toggle is off. Once a settings file allows
 * it, the tracker passes its own events through, builds events from id, attrs and extras, skips
 * null and sends bare ids.
 */
package com.didi.speechsynthesizer.analytics;

import static org.junit.Assert.*;

import com.didi.speechsynthesizer.data.OmegaEvent;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private final Event own = new Event("own");

    @After
    public void tearDown() {
        // Clearing the property returns the toggle to off for later tests.
        System.clearProperty("apollo.settings");
    }

    private List<Event> track() {
        EventTracker.trackEvent(new OmegaEvent(own));
        EventTracker.trackEvent(new OmegaEvent("tts_play", Map.of("k", 1), Map.of("x", "y")));
        // Null is passed to show it is skipped: four calls yield three events.
        EventTracker.trackEvent(null);
        EventTracker.trackEventId("tts_bare");
        return Omega.getTrackedEvents();
    }

    @Test
    public void sendsOwnEventOrIdWithParamsOnlyWhileToggleIsOn() throws Exception {
        Omega.clearTrackedEvents();
        assertEquals(0, track().size());
        Path settings = Files.createTempFile("apollo", ".json");
        settings.toFile().deleteOnExit();
        Files.writeString(settings, "{\"Android_tts_omega_share_toggle\": {\"allow\": true}}");
        // The apollo.settings property names the JSON file whose Android_tts_omega_share_toggle
        // entry allows tracking.
        System.setProperty("apollo.settings", settings.toString());
        List<Event> events = track();
        assertEquals(3, events.size());
        // The same instance, not a copy, is recorded.
        assertSame(own, events.get(0));
        assertEquals("tts_play", events.get(1).getEventId());
        assertEquals(Map.of("k", 1), events.get(1).getAllAttrs());
        assertEquals(Map.of("x", "y"), events.get(1).getAllExtras());
        assertEquals("tts_bare", events.get(2).getEventId());
    }
}

/*
 * Tests the TimingTracker singleton: marked times and recorded values are gathered into one
 * "map_element_show_time" Omega event, unset values are sent as -1, and no further event is sent
 * until clear(). The singleton and the tracked-event list are shared, so both are emptied first.
 */
package com.sdk.poibase;

import static org.junit.Assert.*;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TimingTrackerTest {

    @Test
    public void firstReportSendsOneEventWithFirstValuesAndPlaceholders() {
        TimingTracker tracker = TimingTracker.getInstance();
        tracker.clear();
        Omega.clearTrackedEvents();
        tracker.markTime(TimingTracker.splashStartTime);
        tracker.markTime(TimingTracker.splashStartTime);
        tracker.recordPinRequest(116.3, 39.9, 42L);
        tracker.recordPinRequest(1, 2, 43L);
        tracker.recordAnnotationUpdate(116.4, 40.0, 50L);
        // No report method was called, yet one event exists after the three records, so recording
        // alone sent it.
        assertEquals(1, Omega.getTrackedEvents().size());
        Map<String, Object> attrs = Omega.getTrackedEvents().get(0).getAllAttrs();
        assertEquals("map_element_show_time", Omega.getTrackedEvents().get(0).getEventId());
        assertEquals(2, ShadowLog.getLogsForTag("Track").size());
        assertEquals("splash_start_time=" + attrs.get(TimingTracker.splashStartTime),
                ShadowLog.getLogsForTag("Track").get(0).msg);
        assertEquals(116.3, attrs.get(TimingTracker.pinRequestLng));
        assertEquals(42L, attrs.get(TimingTracker.pinRequestTime));
        assertEquals(50L, attrs.get(TimingTracker.annotationUpdateTime));
        // Never recorded, so these keys hold the -1 placeholder rather than being left out.
        assertEquals(-1, attrs.get(TimingTracker.mapShowTime));
        assertEquals(-1, attrs.get(TimingTracker.internalMapInitializedTime));

        // later reports send nothing until clear()
        tracker.recordMapShow();
        // A report after the first one sends nothing.
        tracker.reportMapElementShow();
        assertEquals(1, Omega.getTrackedEvents().size());
        tracker.clear();
        tracker.recordMapShow();
        tracker.reportMapElementShow();
        assertEquals(2, Omega.getTrackedEvents().size());
        assertTrue(Omega.getTrackedEvents().get(1).getAllAttrs().get(TimingTracker.mapShowTime) instanceof Long);
        // clear() also drops the pin request, so the second event carries -1 for it, while the map
        // show time recorded after clear() is a Long.
        assertEquals(-1, Omega.getTrackedEvents().get(1).getAllAttrs().get(TimingTracker.pinRequestTime));
    }
}

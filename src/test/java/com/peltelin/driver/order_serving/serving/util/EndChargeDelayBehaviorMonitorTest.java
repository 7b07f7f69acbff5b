/*
 * Tests EndChargeDelayBehaviorMonitor under Robolectric: which orders newInstance refuses, the
 * behavior codes it broadcasts while running, and which broadcasts stop it. Each test writes a
 * JSON settings file that the "apollo.settings" system property points to, and places the driver
 * through a shadow last-known GPS location. The main looper's fake clock is then advanced with
 * idle or idleFor, so scheduled checks run without real waiting. Each behavior code carried by a
 * timeout broadcast is appended to a list, and the assertions compare that list.
 */
package com.peltelin.driver.order_serving.serving.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.sdk.foundation.tools.BroadcastUtils;
import com.didi.sdk.tools.utils.DriverUtils;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndChargeDelayBehaviorMonitorTest {

    /**
     * Destination coordinates for every order; driverAt moves the driver relative to LAT only.
     */
    private static final double LAT = 30.0, LNG = 120.0;
    private static int orderSeq;

    /**
     * Behavior codes in the order the timeout broadcasts arrive; a test that expects no timeout
     * checks that this list is still empty.
     */
    private final List<Integer> behaviors = new ArrayList<>();
    private final BroadcastReceiver timeoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The -1 default records a broadcast that carried no behavior extra; the tests only
            // expect 1 or 2.
            behaviors.add(intent.getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, -1));
        }
    };
    private File settings;

    @Before
    public void setUp() throws Exception {
        settings = File.createTempFile("apollo", ".json");
        toggle(true);
        System.setProperty("apollo.settings", settings.getPath());
        // Registered before any monitor starts, so the first timeout is not missed.
        BroadcastUtils.registerReceiver(timeoutReceiver, EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT);
        driverAt(LAT + 0.001); // ~111 m from the destination
    }

    @After
    public void tearDown() {
        send(new Intent("action_order_serving_activity_finished")); // stops what a test left running
        // The receiver is unregistered only after the finish broadcast has been delivered, so a
        // timeout caused by that broadcast would still be recorded.
        BroadcastUtils.unregisterReceiver(timeoutReceiver);
        System.clearProperty("apollo.settings");
        settings.delete();
    }

    private void toggle(boolean allow) throws Exception {
        Files.write(settings.toPath(), ("{\"hh_driver_going_endcharge_policy\":{\"allow\":" + allow
                + ",\"params\":{\"stay_x\":6}}}").getBytes());
    }

    private static void driverAt(double lat) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(LNG);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Latitude 0 sets a null location, so driverAt(0) means no known fix, and a real latitude
        // of 0 can't be placed.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, lat == 0 ? null : location);
    }

    private static NOrderInfo order(int status, double toLat) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "order-" + (++orderSeq);
        order.mStatus = status;
        order.mToLat = toLat;
        order.mToLng = toLat == 0 ? 0 : LNG;
        return order;
    }

    private static void send(Intent intent) {
        BroadcastUtils.sendBroadcast(intent);
        // idle() runs the tasks the broadcast posted, so the receivers have run before send
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static boolean checksRunning() {
        // Duration.ZERO means nothing is queued on the main looper, so any pending task, not only
        // the monitor's, counts as running.
        return !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().equals(Duration.ZERO);
    }

    @Test
    public void newInstanceRefusesEachUnfitCase() throws Exception {
        assertNull("not in trip", EndChargeDelayBehaviorMonitor.newInstance(order(5, LAT), 100));
        assertNull("no destination", EndChargeDelayBehaviorMonitor.newInstance(order(4, 0), 100));
        assertNull("beyond distance_a", EndChargeDelayBehaviorMonitor.newInstance(order(4, LAT), 201));

        // Computed with the same DriverUtils distance that the driver's position gives, so the
        // threshold sits at the driver's own distance.
        long at = (long) DriverUtils.getDistance(LAT, LNG, LAT + 0.001, LNG); // where setUp put the driver
        Files.write(settings.toPath(), ("{\"hh_driver_going_endcharge_policy\":{\"allow\":true,"
                + "\"params\":{\"distance_b\":" + at + "}}}").getBytes());
        // A driver exactly at distance_b is still accepted, so the limit is inclusive.
        assertNotNull("exactly at distance_b", EndChargeDelayBehaviorMonitor.newInstance(order(4, LAT), 100));

        driverAt(LAT + 0.003); // ~333 m, beyond distance_b
        assertNull("far from destination", EndChargeDelayBehaviorMonitor.newInstance(order(4, LAT), 100));

        driverAt(0); // no known location does not block
        NOrderInfo order = order(4, LAT);
        assertNotNull(EndChargeDelayBehaviorMonitor.newInstance(order, 200));
        assertNull("already monitored", EndChargeDelayBehaviorMonitor.newInstance(order, 200));

        toggle(false);
        assertNull("toggle off", EndChargeDelayBehaviorMonitor.newInstance(order(4, LAT), 100));
    }

    @Test
    public void stayingNearTheDestinationPastStayXBroadcastsBehaviorOneOnce() {
        EndChargeDelayBehaviorMonitor monitor = EndChargeDelayBehaviorMonitor.newInstance(order(4, LAT), 100);
        monitor.start();
        monitor.start(); // a second start adds no detectors and no second schedule

        idleSeconds(6);
        assertEquals(Collections.emptyList(), behaviors);
        idleSeconds(3); // past the 6 s stay
        assertEquals(Arrays.asList(1), behaviors);
        idleSeconds(60);
        assertEquals(Arrays.asList(1), behaviors);
    }

    @Test
    public void movingAwayBroadcastsBehaviorTwoOnce() {
        EndChargeDelayBehaviorMonitor.newInstance(order(4, LAT), 100).start();
        idleSeconds(3);
        driverAt(LAT + 0.003);
        idleSeconds(3);
        assertEquals(Arrays.asList(2), behaviors);
        idleSeconds(60);
        assertEquals(Arrays.asList(2), behaviors);
    }

    @Test
    public void stopsOnEachEndOfItsOrderButNotOnAnotherOrders() {
        List<String> byOid = Arrays.asList("action_end_charge_success", "action_order_canceled_by_driver",
                "action_order_cancel_by_passenger", "action_order_status_changed",
                "action_order_serving_activity_finished", "didi.intent.action.loginOut_success");
        for (String action : byOid) {
            NOrderInfo order = order(4, LAT);
            EndChargeDelayBehaviorMonitor.newInstance(order, 100).start();
            if (action.equals("action_order_status_changed")) {
                send(statusChanged("other", 5));
                send(statusChanged(order.mOrderId, 4));
                assertEquals(action + " kept running", true, checksRunning());
                send(statusChanged(order.mOrderId, 5));
            } else if (action.startsWith("action_order_c") || action.equals("action_end_charge_success")) {
                send(new Intent(action).putExtra("params_oid", "other"));
                assertEquals(action + " kept running", true, checksRunning());
                send(new Intent(action).putExtra("params_oid", order.mOrderId));
            } else {
                send(new Intent(action));
            }
            assertEquals(action + " stopped the checks", false, checksRunning());
        }
        idleSeconds(60);
        assertEquals(Collections.emptyList(), behaviors);
    }

    private static Intent statusChanged(String orderId, int status) {
        return new Intent("action_order_status_changed")
                .putExtra("parameter_order_change_oid", orderId)
                .putExtra("parameter_order_change_status", status);
    }
}

/*
 * Tests SchemeManager, the router that turns app URIs into started screens, service calls, system
 * settings pages or nothing. route() hands a URI to processUri and returns the next intent
 * recorded on the application, or null if none was started. Screens built with screen() become the
 * top activity, which some routes require and which openUri uses as its context. setUp first
 * destroys every activity still listed as top by BaseRawActivity and marks the user logged out.
 * tearDown destroys the screens this test built, so each test starts with no screen alive.
 */
package com.peltelin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.didi.sdk.business.api.LoginStateManager;
import com.didi.sdk.business.api.OnlineService;
import com.didi.sdk.business.core.modesettings.ModeSettingActivity;
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity;
import com.didi.sdk.business.statedetect.StateDetectActivity;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.foundation.map.HotMapActivity;
import com.peltelin.driver.home.main.MainActivity;
import com.peltelin.driver.msg.msgbox.MsgBoxActivity;
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity;
import com.peltelin.driver.other.privacy.PrivacyWebActivity;
import com.peltelin.driver.settings.CustomerServiceActivity;
import com.peltelin.driver.settings.NotificationSettingsActivity;
import com.peltelin.driver.settings.PermissionManageActivity;
import com.peltelin.driver.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SchemeManagerTest {

    /**
     * The manager is a singleton, so each test class instance gets the same object.
     */
    private final SchemeManager manager = SchemeManager.getInstance();
    /**
     * Holds each controller built here so tearDown can destroy them after the test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LoginStateManager.getInstance().setLoggedIn(false);
        // screens that earlier test classes left alive stay in BaseRawActivity's list: close them
        Activity leftover;
        // The loop stops only when destroying an activity takes it out of BaseRawActivity's
        // top-activity list; otherwise getTopActivity would keep returning it.
        while ((leftover = BaseRawActivity.getTopActivity()) != null) {
            ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(leftover);
        }
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) {
            c.destroy();
        }
    }

    private <T extends Activity> T screen(Class<T> cls) {
        // setup() takes the activity through create, start and resume, so it is alive and can
        // serve as the top screen for routes.
        ActivityController<T> c = Robolectric.buildActivity(cls).setup();
        screens.add(c);
        return c.get();
    }

    private Intent route(Context context, String uri) {
        manager.processUri(context, Uri.parse(uri));
        // getNextStartedActivity also removes the intent from the queue, so each route call sees
        // only what that call started.
        return shadowOf(app).getNextStartedActivity();
    }

    private static boolean has(Intent i, int flag) {
        return (i.getFlags() & flag) != 0;
    }

    /**
     * Matches whole messages only, so the tests assert exact log text.
     */
    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void openAndWebRouteOpenTheWebScreen() {
        // Type 0 opens the URL in the web screen with the title and URL as extras, while type 1
        // below treats the string as a route.
        manager.open(app, 0, "https://h.example/a", "Title");
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyWebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Title", i.getStringExtra("title"));
        assertEquals("https://h.example/a", i.getStringExtra("jumpUrl"));

        manager.open(app, 1, "x://home/setting", null);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The URL is encoded twice: reading the query parameter decodes it once, and the web route
        // must decode it a second time for "a b" and "?q=" to come back as plain text.
        i = route(app, "x://web?url=" + Uri.encode(Uri.encode("https://h.example/p?q=a b")));
        assertEquals(PrivacyWebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://h.example/p?q=a b", i.getStringExtra("jumpUrl"));
        // NEW_TASK is set because the route was given the application, not an activity.
        assertTrue(has(i, Intent.FLAG_ACTIVITY_NEW_TASK));
        // A web route with no url parameter starts nothing.
        assertNull(route(app, "x://web"));
        assertNull(route(app, "x://web?url=100%25")); // a lone % after the first decoding opens nothing
    }

    @Test
    public void serviceRoutesReachTheirServices() {
        // The bare "chuche" host switches the online service on instead of opening a screen.
        route(app, "x://chuche");
        assertTrue(OnlineService.getInstance().isOnline());

        route(app, "x://home/changephonenum");
        assertTrue(logged("LoginService", "changePhoneNumber"));
        route(app, "x://passport/modifypwd");
        assertTrue(logged("LoginService", "modifyPassword"));

        screen(SettingsActivity.class);
        // The POI service is called with type 0 and the simple name of the current top screen,
        // here SettingsActivity.
        route(app, "x://selectpoi");
        assertTrue(logged("PoiSelectService", "selectPoi type=0 from SettingsActivity"));
    }

    @Test
    public void navigationSettingNeedsAScreenAndANumericScene() {
        route(app, "x://setting/navigation?scene=3");
        // With no screen alive, the navigation route never reaches NavSettingManager.
        assertTrue(ShadowLog.getLogsForTag("NavSettingManager").isEmpty());

        Activity activity = screen(SettingsActivity.class);
        route(activity, "x://setting/navigation?scene=3");
        assertTrue(logged("NavSettingManager", "openNavSetting scene=3"));
        // A scene that isn't a number is logged as a NumberFormatException under "DriverLog", and
        // navigation settings still open with scene 0.
        route(activity, "x://setting/navigation?scene=abc");
        assertTrue(logged("DriverLog", "TYPE_NAVI_SETTING-NumberFormatException"));
        assertTrue(logged("NavSettingManager", "openNavSetting scene=0"));
    }

    @Test
    public void screenRoutesStartTheirScreens() {
        // Every route in this table is sent from a live top activity.
        Activity top = screen(SettingsActivity.class);
        Object[][] routes = {
                {"home/message", MsgBoxActivity.class}, {"heatmap", HotMapActivity.class},
                {"home/setting", SettingsActivity.class}, {"home/caroutcheck", StateDetectActivity.class},
                {"setting/permissionmanager", PermissionManageActivity.class},
                {"setting/notificationmanager", NotificationSettingsActivity.class},
                {"modesetting", ModeSettingActivity.class}, {"orderpickhall", OrderSelectorActivity.class},
                {"setting/contactcustomerservice", CustomerServiceActivity.class},
        };
        for (Object[] r : routes) {
            Intent i = route(top, "x://" + r[0]);
            // The route string labels the assertion, so a failure names the path that went wrong.
            assertEquals((String) r[0], ((Class<?>) r[1]).getName(), i.getComponent().getClassName());
        }
    }

    @Test
    public void orderRouteNeedsANumericScene() {
        // scene is parsed to an int extra (2), while oid is passed on as the string "42".
        Intent i = route(app, "x://order?scene=2&oid=42");
        assertEquals(TripEndActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("params_scene", -1));
        assertEquals("42", i.getStringExtra("params_oid"));
        assertTrue(has(i, Intent.FLAG_ACTIVITY_NEW_TASK));
        // The started intent is used to build the trip-end screen, which must show the oid it
        // received.
        ActivityController<TripEndActivity> shown = Robolectric.buildActivity(TripEndActivity.class, i).setup();
        screens.add(shown);
        String content = ((TextView) shown.get().findViewById(R.id.screen_content)).getText().toString();
        assertTrue(content, content.contains("params_oid: 42"));

        // A non-numeric or missing scene makes the order route start nothing.
        assertNull(route(app, "x://order?scene=abc&oid=42"));
        assertNull(route(app, "x://order?oid=42"));
    }

    @Test
    public void homeMainOnlyWhenLoggedInAndNoMainScreen() {
        // Logged out, home/main starts nothing.
        assertNull(route(app, "x://home/main"));
        LoginStateManager.getInstance().setLoggedIn(true);
        Intent i = route(app, "x://home/main");
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        // Logged in with no MainActivity alive, the route clears the task and starts MainActivity
        // in a new one.
        assertTrue(has(i, Intent.FLAG_ACTIVITY_CLEAR_TASK) && has(i, Intent.FLAG_ACTIVITY_NEW_TASK));
        screen(MainActivity.class);
        // Once a MainActivity exists, the same route starts nothing again.
        assertNull(route(app, "x://home/main"));
    }

    @Test
    public void systemSettingsRoutes() {
        // Each of these three hosts maps to a system settings action. The app-details action is
        // given this app's "package:" URI so it opens on this app.
        assertEquals(Settings.ACTION_SETTINGS, route(app, "x://UIApplicationOpenSettingsURLString").getAction());
        Intent i = route(app, "x://permis_settings");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:" + app.getPackageName(), i.getDataString());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, route(app, "x://loc_toggle_page").getAction());
    }

    @Test
    public void silentRoutesDoNothing() {
        // These paths, including a URI with an empty host, start nothing and show no toast.
        for (String uri : new String[]{"x://home/qrscan", "x://orderpick/reservedetail",
                "x://orderpick/reservedetail/tograb", "x://"}) {
            assertNull(uri, route(app, uri));
        }
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void otherPathsGoOutRewrittenOrToast() {
        // A path the manager does not know is re-sent as an ACTION_VIEW intent for this package,
        // with the scheme rewritten from "pdriver" to "peltelindriver".
        Intent i = route(app, "pdriver://promo/page?id=1");
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(app.getPackageName(), i.getPackage());
        assertEquals("peltelindriver://promo/page?id=1", i.getDataString());
        assertTrue(i.hasCategory(Intent.CATEGORY_DEFAULT) && has(i, Intent.FLAG_ACTIVITY_NEW_TASK));

        // With activity checking on, Robolectric's startActivity throws when no activity matches,
        // so the manager starts nothing and shows the cannot_click_this_item toast instead.
        shadowOf(app).checkActivities(true);
        assertNull(route(app, "pdriver://promo/page?id=1"));
        assertEquals(app.getString(R.string.cannot_click_this_item), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void canProcessKnownPathsOrWhatResolves() {
        for (String path : new String[]{"setting/navigation", "web", "order", "chuche",
                "UIApplicationOpenSettingsURLString"}) {
            // Known paths report true without any activity having to resolve.
            assertTrue(path, manager.canProcess(Uri.parse("x://" + path)));
        }
        Uri promo = Uri.parse("pdriver://promo/page");
        // An unknown path is only processable when the rewritten intent resolves; it is false
        // until an activity with a matching filter is registered below.
        assertFalse(manager.canProcess(promo));
        assertFalse(manager.canProcess(Uri.parse("x://")));

        ComponentName promoScreen = new ComponentName(app, "com.peltelin.driver.PromoScreen");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(promoScreen);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The filter must use the rewritten scheme "peltelindriver", not the incoming "pdriver",
        // for the rewritten intent to match it.
        filter.addDataScheme("peltelindriver");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(promoScreen, filter);
        assertTrue(manager.canProcess(promo));
    }

    @Test
    public void openUriUsesTheTopScreenOrTheApp() {
        // No screen is alive, so openUri falls back to the application context and the intent
        // carries NEW_TASK.
        manager.openUri(Uri.parse("x://order?scene=1"));
        assertTrue(has(shadowOf(app).getNextStartedActivity(), Intent.FLAG_ACTIVITY_NEW_TASK));

        Activity top = screen(SettingsActivity.class);
        manager.openUri(Uri.parse("x://order?scene=1"));
        // A live top screen is used as the context, so no NEW_TASK flag is needed.
        assertFalse(has(shadowOf(app).getNextStartedActivity(), Intent.FLAG_ACTIVITY_NEW_TASK));

        // Once the screen finishes it is no longer the top, and openUri goes back to the
        // application.
        top.finish();
        manager.openUri(Uri.parse("x://order?scene=1"));
        assertTrue(has(shadowOf(app).getNextStartedActivity(), Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Test
    public void heatMapAndOrderHallOpenInANewTaskWithNoScreenAlive() {
        // Both hosts are sent under the rewritten "peltelindriver" scheme with no screen alive,
        // and each must still open its screen in a new task.
        Object[][] routes = {{"heatmap", HotMapActivity.class}, {"orderpickhall", OrderSelectorActivity.class}};
        for (Object[] r : routes) {
            manager.openUri(Uri.parse("peltelindriver://" + r[0]));
            Intent i = shadowOf(app).getNextStartedActivity();
            assertEquals((String) r[0], ((Class<?>) r[1]).getName(), i.getComponent().getClassName());
            assertTrue((String) r[0], has(i, Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

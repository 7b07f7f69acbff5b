/*
 * Tests the privacy screen PrivacyWebActivity, the PrivacyRouter found through ServiceRegistry,
 * the login and logout broadcasts, and when the privacy dialog shows. Screens are built with
 * Robolectric's activity controller from title and jumpUrl extras. Started activities are read
 * back from the shadow application's queue, and web history and back navigation are simulated with
 * ShadowWebView. setUp clears the handled flag so every test starts unhandled.
 */
package com.peltelin.driver.other.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.didi.sdk.business.api.LoginStateManager;
import com.didi.sdk.business.api.PrivacyRouter;
import com.didi.sdk.foundation.tools.BroadcastUtils;
import com.didichuxing.foundation.service.ServiceRegistry;
import com.peltelin.driver.R;
import com.peltelin.driver.app.DriverApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    /**
     * The page the screen opens; OTHER_PAGE is a plain link that neither the web client nor the
     * router routes.
     */
    private static final String PAGE = "https://example.com/privacy.html";
    private static final String OTHER_PAGE = "https://example.com/terms.html";
    /** SchemeManager takes the path "order": it opens the trip-end screen with the scene and order id. */
    private static final String ORDER_LINK = "driver://order?scene=2&oid=o42";
    /**
     * Compared with the component class of the started intent rather than a class literal.
     */
    private static final String TRIP_END = "com.peltelin.driver.order_serving.tripend.view.TripEndActivity";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HandlePrivacyPermisSpUtil.getInstance().setPrivacyHandled(false);
    }

    private PrivacyWebActivity openScreen() {
        Intent intent = new Intent(app, PrivacyWebActivity.class)
                .putExtra("title", "Privacy terms").putExtra("jumpUrl", PAGE);
        // setup() takes the activity through create, start and resume, so its views exist when
        // findViewById runs.
        return Robolectric.buildActivity(PrivacyWebActivity.class, intent).setup().get();
    }

    private void assertOrderScreenStarted() {
        // Takes the next intent off the queue, so each started activity needs its own call, and
        // null means none was started.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TRIP_END, started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("params_scene", -1));
        assertEquals("o42", started.getStringExtra("params_oid"));
    }

    @Test
    public void screenShowsTitleLoadsUrlAndBackWalksHistoryThenCloses() {
        PrivacyWebActivity screen = openScreen();
        WebView web = screen.findViewById(R.id.web_page);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals("Privacy terms",
                ((TextView) screen.findViewById(R.id.layout_top_middle)).getText().toString());
        assertEquals(PAGE, shadowWeb.getLastLoadedUrl());

        // the page went on to another one: back returns to the first
        shadowWeb.pushEntryToHistory(PAGE);
        shadowWeb.pushEntryToHistory(OTHER_PAGE);
        screen.findViewById(R.id.layout_top_back).performClick();
        assertEquals(1, shadowWeb.getGoBackInvocations());
        // The shadow's goBack removes the top entry, leaving only PAGE, so there is nothing
        // further back.
        assertFalse(web.canGoBack());
        assertFalse(screen.isFinishing());

        shadowWeb.pushEntryToHistory(OTHER_PAGE);
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(2, shadowWeb.getGoBackInvocations());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.layout_top_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webClientLoadsRefusedLinkAndRoutesHandledOne() {
        PrivacyWebActivity screen = openScreen();
        WebView web = screen.findViewById(R.id.web_page);
        ShadowWebView shadowWeb = shadowOf(web);

        assertTrue(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, OTHER_PAGE));
        assertEquals(OTHER_PAGE, shadowWeb.getLastLoadedUrl());
        assertNull(shadowOf(app).getNextStartedActivity());

        assertTrue(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, ORDER_LINK));
        assertEquals(OTHER_PAGE, shadowWeb.getLastLoadedUrl());
        assertOrderScreenStarted();
    }

    @Test
    public void registeredRouterOpensLinksAndTakesTheConsentAction() {
        PrivacyRouter router = ServiceRegistry.load(PrivacyRouter.class).get();
        assertTrue(router instanceof PrivacyRouterImpl);

        // Both router methods return false for a plain page and start nothing. For the order link
        // each returns true and starts the trip-end screen once, so two calls to
        // assertOrderScreenStarted are needed.
        assertFalse(router.openUrl(app, OTHER_PAGE));
        assertFalse(router.openUri(app, Uri.parse(OTHER_PAGE)));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(router.openUri(app, Uri.parse(ORDER_LINK)));
        assertOrderScreenStarted();
        assertTrue(router.openUrl(app, ORDER_LINK));
        assertOrderScreenStarted();

        // An unrecognised action leaves the flag false; only the agree action sets it.
        router.onAction("privacy_refuse");
        assertFalse(HandlePrivacyPermisSpUtil.getInstance().isPrivacyHandled());
        router.onAction(PrivacyActionHandler.ACTION_PRIVACY_AGREE);
        assertTrue(HandlePrivacyPermisSpUtil.getInstance().isPrivacyHandled());
    }

    @Test
    public void loginThenLogoutBroadcastsReachTheRegisteredReceiver() {
        LoginStateManager.getInstance().setLoggedIn(false);
        // The shadow looper must run before the state is read, because delivery happens there.
        BroadcastUtils.sendBroadcast(new Intent("didi.intent.action.login_success"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginStateManager.getInstance().isLoggedIn());

        BroadcastUtils.sendBroadcast(new Intent("didi.intent.action.loginOut_success"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginStateManager.getInstance().isLoggedIn());
    }

    @Test
    public void privacyDialogShowsOnceHandledOrWithANewDriverId() {
        HandlePrivacyPermisSpUtil util = HandlePrivacyPermisSpUtil.getInstance();
        // With the flag false and no new_driver_id stored, no dialog is needed, and an empty id
        // counts as none.
        assertTrue(DriverApplication.getInstance().needPrivacyCheck());
        assertFalse(util.shouldShowPrivacyDialog());

        // commit() writes synchronously, so the next read sees the value.
        app.getSharedPreferences("imconfig", 0).edit().putString("new_driver_id", "").commit();
        assertFalse(util.shouldShowPrivacyDialog());
        app.getSharedPreferences("imconfig", 0).edit().putString("new_driver_id", "d7").commit();
        assertTrue(util.shouldShowPrivacyDialog());

        // Clearing removes the driver id, so the final true comes from the handled flag alone.
        app.getSharedPreferences("imconfig", 0).edit().clear().commit();
        util.setPrivacyHandled(true);
        assertTrue(util.shouldShowPrivacyDialog());
    }
}

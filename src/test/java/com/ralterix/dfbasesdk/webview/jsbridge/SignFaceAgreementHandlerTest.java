/*
 * Tests SignFaceAgreementHandler, NoOpJsHandler and DelegatingJsHandler. The test object registers
 * on the default EventBus for every Object, so each posted event is collected in posting order.
 * Log output is read through ShadowLog.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import static org.junit.Assert.*;

import com.ralterix.dfbasesdk.event.AgreementEvent;
import com.ralterix.dfbasesdk.webview.AgreementDoneEvent;
import com.ralterix.dfbasesdk.webview.JsResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SignFaceAgreementHandlerTest {

    private final List<Object> events = new ArrayList<>();

    /**
     * Subscribing to Object delivers every event posted to the default bus, whatever its type.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without unregistering, the finished test object would stay on the bus and keep receiving
        // later tests' events.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void signPostsResponseAndAgreementEvents() throws Exception {
        SignFaceAgreementHandler handler = new SignFaceAgreementHandler(true);
        // A handled action returns true and posts three events in order: a response whose text is
        // the action and data as JSON, an AgreementEvent with agree 1, and an AgreementDoneEvent.
        assertTrue(handler.handle("signFaceAgreement", new JSONObject("{\"agree\":1}")));
        assertEquals(3, events.size());
        assertEquals("{\"action\":\"signFaceAgreement\",\"data\":{\"agree\":1}}", events.get(0).toString());
        assertEquals(1, ((AgreementEvent) events.get(1)).agree);
        assertTrue(events.get(2) instanceof AgreementDoneEvent);

        assertFalse(handler.handle("appeal", new JSONObject()));
        handler.onPageFinished();
        // After a signing, onPageFinished posts nothing more.
        assertEquals(3, events.size());
    }

    @Test
    public void finishWithoutVaPostsEmptyAgreementEvent() {
        // Built with false and finished without signing, the handler posts one AgreementEvent with
        // agree 0.
        new SignFaceAgreementHandler(false).onPageFinished();
        assertEquals(1, events.size());
        assertEquals(0, ((AgreementEvent) events.get(0)).agree);
    }

    @Test
    public void noOpAndDelegatingRefuseAndLog() {
        assertFalse(new NoOpJsHandler().handle("x", new JSONObject()));
        DelegatingJsHandler delegating = new DelegatingJsHandler();
        assertFalse(delegating.handle("x", new JSONObject()));
        delegating.onPageFinished();
        // The three calls leave three log entries, the first being "do nothing...".
        assertEquals(3, ShadowLog.getLogsForTag("DFBaseSDK").size());
        assertEquals("do nothing...", ShadowLog.getLogsForTag("DFBaseSDK").get(0).msg);
    }

    @Test
    public void sendResponseReachesCallbackWhenSet() {
        DelegatingJsHandler handler = new DelegatingJsHandler();
        JsResponse response = new JsResponse("a").build();
        handler.sendResponse(response);
        List<JsResponse> got = new ArrayList<>();
        handler.setCallback(got::add);
        // The response sent before setCallback is dropped without an error, so only the second
        // reaches the list.
        handler.sendResponse(response);
        assertEquals(List.of(response), got);
    }
}

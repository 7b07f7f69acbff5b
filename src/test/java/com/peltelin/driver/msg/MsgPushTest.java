/*
 * Sends pushes through PushChannel.receive by topic and checks what the listeners keep in
 * HomeMsgHandler and what MsgBoxActivity shows. Three topics have listeners, and the box lists
 * their messages newest first. Malformed payloads are logged as errors and dropped, and null
 * payloads are dropped without any error log. openMsgBox starts the box the way the app does,
 * builds it from the started intent and returns its content text.
 */
package com.peltelin.driver.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.didichuxing.push.PushChannel;
import com.peltelin.driver.R;
import com.peltelin.driver.msg.db.HomeMsg;
import com.peltelin.driver.msg.msgbox.MsgBoxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Pushes go from the push channel through their topic's listener to the message box. */
@RunWith(RobolectricTestRunner.class)
public class MsgPushTest {

    /**
     * Builds a title/content JSON object by string concatenation; the arguments are inserted
     * exactly as given.
     */
    private static String msg(String title, String content) {
        return "{\"title\":\"" + title + "\",\"content\":\"" + content + "\"}";
    }

    private static String openMsgBox() {
        Application app = RuntimeEnvironment.getApplication();
        // The box is started through its own start method, so the test uses the intent that method
        // builds.
        MsgBoxActivity.start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<MsgBoxActivity> controller =
                Robolectric.buildActivity(MsgBoxActivity.class, started).setup();
        MsgBoxActivity box = controller.get();
        assertEquals(app.getString(R.string.msg_box_title),
                ((TextView) box.findViewById(R.id.screen_title)).getText().toString());
        String shown = ((TextView) box.findViewById(R.id.screen_content)).getText().toString();
        // The text is read before the controller is destroyed, and the activity doesn't outlive
        // the call.
        controller.destroy();
        return shown;
    }

    /**
     * A match needs all three: ERROR level, the text within the message, and an attached
     * throwable.
     */
    private static boolean errorLogged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.type == Log.ERROR && item.msg.contains(text) && item.throwable != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachPushShowsInTheMsgBoxOnceNewestFirst() {
        // The message list is read before sending, so the expected count is relative to what is
        // already held.
        int before = HomeMsgHandler.getMsgs().size();
        PushChannel.receive("marketing_msg", msg("Bonus week", "Earn more on Friday"));
        PushChannel.receive("pay_msg", msg("Payment received", "Order 1001 paid"));
        PushChannel.receive("register_result", msg("Registration approved", "You can go online"));
        // No listener handles this topic, so its message is neither kept nor shown.
        PushChannel.receive("other_topic", msg("Nobody listens", "-"));

        assertEquals(before + 3, HomeMsgHandler.getMsgs().size());
        String shown = openMsgBox();
        int register = shown.indexOf("Registration approved\nYou can go online");
        int pay = shown.indexOf("Payment received\nOrder 1001 paid");
        int marketing = shown.indexOf("Bonus week\nEarn more on Friday");
        // Newest first: the register message arrived last, so it must come before the pay message,
        // which comes before the marketing message.
        assertTrue(shown, register >= 0 && register < pay && pay < marketing);
        assertTrue(shown, !shown.contains("Nobody listens"));
    }

    @Test
    public void marketingMsgIsStampedWithTheDriverUid() {
        // The driver id is read from the "imconfig" preferences, so it is stored there before the
        // push arrives.
        RuntimeEnvironment.getApplication().getSharedPreferences("imconfig", 0).edit()
                .putString("new_driver_id", "driver-42").commit();
        PushChannel.receive("marketing_msg",
                "{\"title\":\"Hello\",\"content\":\"driver\",\"mUid\":\"someone-else\"}");

        HomeMsg kept = HomeMsgHandler.getMsgs().get(0);
        assertEquals("Hello", kept.getTitle());
        // The kept message carries the stored driver id, not the mUid from the payload; index 0 is
        // the newest message.
        assertEquals("driver-42", kept.getMUid());
    }

    @Test
    public void malformedPushesAreLoggedAndDropped() {
        List<HomeMsg> before = HomeMsgHandler.getMsgs();
        // "title" is an object where a string is expected, so parsing fails on every topic that
        // gets it.
        String wrongType = "{\"title\":{\"text\":\"Bad\"},\"content\":\"Malformed\"}";
        PushChannel.receive("marketing_msg", wrongType);
        PushChannel.receive("pay_msg", wrongType);
        PushChannel.receive("register_result", wrongType);
        PushChannel.receive("pay_msg", "not json");

        // The list is compared element by element with the snapshot taken before, so any message
        // kept would fail the test.
        assertEquals(before, HomeMsgHandler.getMsgs());
        assertTrue(errorLogged("HomeMsg", "Failed to parse data."));
        assertTrue(errorLogged("DriverLog", "Failed to parse PaidBroadcastCardEntity."));
        assertTrue(errorLogged("DriverLog", "Failed to parse RegisterBroadcastCardEntity."));
        assertTrue(errorLogged("DriverLog", "not JSON"));
        assertTrue(!openMsgBox().contains("Malformed"));
    }

    @Test
    public void nullPayloadIsIgnored() {
        // Logs from earlier tests are cleared so the check below sees only what these three calls
        // log.
        ShadowLog.clear();
        List<HomeMsg> before = HomeMsgHandler.getMsgs();
        PushChannel.receive("marketing_msg", null);
        PushChannel.receive("pay_msg", null);
        PushChannel.receive("register_result", null);

        assertEquals(before, HomeMsgHandler.getMsgs());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Every log type below ERROR passes; only an error-level log fails the test.
            assertTrue(item.msg, item.type < Log.ERROR);
        }
    }
}

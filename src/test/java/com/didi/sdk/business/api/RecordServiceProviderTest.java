/*
 * Pins AudioRecordConfig parsing and defaults and the PositionInfo builder defaults. fromJson2
 * runs both on the test thread and, through parseOffMain, on a worker thread, because the two
 * behave differently.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;

import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig;
import com.didi.sdk.business.api.RecordServiceProvider.OverlayPresenter.PositionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class RecordServiceProviderTest {

    private static AudioRecordConfig parseOffMain(String json) throws Throwable {
        try {
            // A new single-thread executor runs the parse; unwrapping ExecutionException lets
            // assertThrows see the parser's own exception type.
            return Executors.newSingleThreadExecutor().submit(() -> AudioRecordConfig.fromJson2(json)).get();
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }

    @Test
    public void fromJson2() throws Throwable {
        // On the test thread even valid JSON throws IllegalStateException, while off it an empty
        // string throws NullPointerException and a non-numeric max_retry yields null.
        assertThrows(IllegalStateException.class, () -> AudioRecordConfig.fromJson2("{}"));
        assertThrows(NullPointerException.class, () -> parseOffMain(""));
        assertNull(parseOffMain("{\"max_retry\":\"many\"}"));

        AudioRecordConfig config = parseOffMain("{\"max_retry\":3,\"prolonged_duration\":20,"
                + "\"microphone_block\":{\"time_arr\":[1,2]}}");
        assertEquals(3, config.getMaxUploadRetry());
        // prolonged_duration is read in seconds and returned in milliseconds: 20 gives 20000.
        assertEquals(20000, config.getProlongedRecordTime());
        assertArrayEquals(new int[]{1, 2}, config.getMicrophoneBlock().getTimeArr());
    }

    @Test
    public void createDefaultGivesTheStatedValues() {
        AudioRecordConfig config = AudioRecordConfig.createDefault();
        assertEquals(180, config.getAudioSegmentLen());
        assertEquals(5000, config.getGrantPermisTimeout());
        assertEquals(600000, config.getProlongedRecordTime());
        assertEquals(0, config.getProlongedRecordTime2());
    }

    @Test
    public void positionInfoBuilderDefaults() {
        PositionInfo info = new PositionInfo.PositionInfoBuilder().setPosition(3, 4).useDefaultRegion().build();
        assertEquals(Gravity.END | Gravity.BOTTOM, info.getGravity());
        assertEquals(PositionInfo.MODE_DEFAULT, info.getMode());
        int w = Resources.getSystem().getDisplayMetrics().widthPixels;
        int h = Resources.getSystem().getDisplayMetrics().heightPixels;
        // useDefaultRegion spans the whole screen as reported by the system display metrics.
        assertEquals(new Rect(0, 0, w, h), info.getActiveRegion());
    }
}

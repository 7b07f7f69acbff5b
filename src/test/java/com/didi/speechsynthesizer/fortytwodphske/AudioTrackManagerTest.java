/*
 * Runs AudioTrackManager over the TrackShadow shadow to check the track it builds and that play,
 * pause and stop act only on an initialised track. It also checks how writes report their counts
 * and that position callbacks reach a listener set after construction.
 */
package com.didi.speechsynthesizer.fortytwodphske;

import static android.media.AudioManager.*;
import static android.media.AudioTrack.*;
import static org.junit.Assert.*;

import android.media.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrackShadow.class)
public class AudioTrackManagerTest {

    @Before
    public void setUp() {
        TrackShadow.reset();
    }

    @Test
    public void buildsStreamingTrackAndControlsOnlyAnInitialisedOne() {
        AudioTrackManager manager = new AudioTrackManager(STREAM_VOICE_CALL);
        AudioTrack track = TrackShadow.track();
        assertEquals(16000, track.getSampleRate());
        assertEquals(1, track.getChannelCount());
        assertEquals(AudioFormat.ENCODING_PCM_16BIT, track.getAudioFormat());
        assertEquals(STREAM_VOICE_CALL, track.getAudioAttributes().getVolumeControlStream());
        assertEquals(6240, track.getBufferSizeInFrames()); // min 1024 B -> 6240 B, doubled
        manager.play();
        // From here a play call on the track would throw, so the next line passes only if the
        // manager skips it.
        TrackShadow.enableIllegalStateOnPlay(true);
        manager.play(); // already playing: not played again
        manager.pause();
        assertEquals(PLAYSTATE_PAUSED, track.getPlayState());
        manager.stop();
        assertEquals(PLAYSTATE_STOPPED, track.getPlayState());
        TrackShadow.nextWriteTakes = 2;
        // A short write is reported as it is: 2 of 6 bytes; a null buffer writes nothing and
        // returns 0.
        assertEquals(2, manager.write(new byte[6]));
        assertEquals(0, manager.write(null));

        List<Object> calls = new ArrayList<>();
        TrackShadow.reach(3); // no listener: nothing
        manager.positionListener = new OnPlaybackPositionUpdateListener() {
            public void onMarkerReached(AudioTrack t) { calls.add(t); }
            public void onPeriodicNotification(AudioTrack t) { calls.add(0); }
        };
        // The listener is read at callback time, so setting it after construction works; the first
        // reach gives a marker callback with the track, the second a periodic one.
        TrackShadow.reach(3);
        TrackShadow.reach(4);
        assertEquals(List.of(track, 0), calls);

        TrackShadow.setMinBufferSize(8000);
        new AudioTrackManager(STREAM_MUSIC);
        // A minimum of 8000 is used as it stands, not enlarged as 1024 was.
        assertEquals(8000, TrackShadow.track().getBufferSizeInFrames());

        TrackShadow.failSetup = true; // uninitialised track: left alone
        manager = new AudioTrackManager(STREAM_MUSIC);
        manager.play();
        manager.pause();
        manager.stop();
        assertEquals(AudioTrack.ERROR_INVALID_OPERATION, manager.write(new byte[4]));
    }
}

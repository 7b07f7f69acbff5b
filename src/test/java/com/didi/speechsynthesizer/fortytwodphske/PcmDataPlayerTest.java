/*
 * Feeds PcmDataPlayer from a queue of chunks through an AudioSource and checks, via TrackShadow,
 * which bytes reach the track, which listener events fire and where the end marker is set. The
 * player writes from its own thread, so the queue, the ended flag and the event list are
 * thread-safe. Tests wait on TrackShadow.markers or poll written.
 */
package com.didi.speechsynthesizer.fortytwodphske;

import static org.junit.Assert.*;

import com.didi.speechsynthesizer.config.SpeechConfig;
import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.data.AudioSource;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.*;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrackShadow.class)
public class PcmDataPlayerTest {
    private final Queue<AudioChunk> chunks = new ConcurrentLinkedQueue<>();
    private volatile boolean ended;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private PcmDataPlayer player;

    @Before
    public void setUp() {
        TrackShadow.reset();
        AudioSource source = new AudioSource() {
            public boolean hasNext() { return !chunks.isEmpty(); }
            // Finished only once ended is set and the queue is drained, so chunks queued before
            // ended still play.
            public boolean isFinished() { return ended && chunks.isEmpty(); }
            public AudioChunk nextChunk() { return chunks.poll(); }
        };
        player = new PcmDataPlayer(source, new SpeechConfig(), new PlayerListener() {
            public void onPlayerStarted(BasePlayer p) { events.add("started"); }
            public void onPlayerProgress(BasePlayer p, int total) { }
            public void onPlayerResumed(BasePlayer p) { events.add("resumed"); }
            public void onPlayerPaused(BasePlayer p) { events.add("paused"); }
            public void onPlayerStopped(BasePlayer p) { events.add("stopped"); }
            public void onDataWritten(BasePlayer p, byte[] data, int n) { events.add("w" + n + "/" + data.length); }
        });
    }

    private void add(byte[] data) {
        AudioChunk c = new AudioChunk();
        c.data = data;
        chunks.add(c);
    }

    private int marker() throws InterruptedException {
        // Waits up to ten seconds for the player to set its marker; a timeout returns null and
        // fails on unboxing.
        return TrackShadow.markers.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void playsChunksWritesShortWriteRestFirstAndStopsAtEndMarker() throws Exception {
        add(new byte[] {1, 2, 3, 4});
        add(new byte[] {5, 6});
        ended = true;
        // The first write takes only 2 of 4 bytes; the rest, [3, 4], is written before the next
        // chunk, and reaching the marker then stops the player.
        TrackShadow.nextWriteTakes = 2;
        player.play();
        assertEquals(3, marker()); // 6 bytes = 3 frames
        assertEquals("[[1, 2], [3, 4], [5, 6]]", Arrays.deepToString(TrackShadow.written.toArray()));
        assertEquals(List.of("started", "w2/4", "w2/2", "w2/2"), events);
        TrackShadow.reach(3);
        assertEquals("stopped", events.get(4));
    }

    @Test
    public void pauseHoldsDataUntilResumedThenMarkerCoversAllBytesAndStopTwice() throws Exception {
        add(new byte[] {1, 2, 3, 4});
        player.play();
        while (TrackShadow.written.isEmpty()) {
            Thread.sleep(10);
        }
        player.pause();
        add(new byte[] {7, 8});
        ended = true;
        // Gives the player's thread time; the events then show that nothing was written while
        // paused.
        Thread.sleep(100);
        assertEquals(List.of("started", "w4/4", "paused"), events);
        player.play();
        assertEquals(3, marker()); // all 6 bytes, before and after the pause
        assertEquals(List.of("started", "w4/4", "paused", "resumed", "w2/2"), events);
        player.stop();
        assertNull(player.audioTrack);
        // A second stop adds no event.
        player.stop();
        assertEquals(5, events.size());

        add(new byte[] {9, 10}); // a fresh start counts from its new track's start
        player.play();
        assertEquals(1, marker());
    }

    @Test
    public void sourceEndingWithoutDataStopsAfterSilence() throws Exception {
        ended = true;
        player.play();
        assertEquals(1, marker());
        TrackShadow.reach(3);
        assertEquals(List.of("stopped"), events);
        // With no data at all, one 1024-byte block of silence is written before the marker.
        assertEquals(1024, TrackShadow.written.get(0).length);
    }
}

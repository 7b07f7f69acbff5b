package com.didi.speechsynthesizer.fortytwodphske;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.media.AudioTrack;
import android.os.Looper;
import android.os.Parcel;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

import java.util.*;
import java.util.concurrent.*;

/** Can fail setup or take less; records what it took and the markers. */
@Implements(AudioTrack.class)
public class TrackShadow extends ShadowAudioTrack {
    /**
     * When true, native_setup returns -20 instead of delegating to ShadowAudioTrack, so the
     * track's construction sees a failed native setup.
     */
    static volatile boolean failSetup;
    /**
     * One-shot size override: a negative value means no override, and any value at 0 or above is
     * used by exactly one write and then reset to -1.
     */
    static volatile int nextWriteTakes;
    static final List<byte[]> written = new CopyOnWriteArrayList<>();
    static final BlockingQueue<Integer> markers = new LinkedBlockingQueue<>();
    /**
     * The first argument of the most recent native_setup call. track() reads it as a
     * java.lang.ref.Reference, and reach() posts events against it.
     */
    static volatile Object last;

    static void reset() {
        failSetup = false;
        nextWriteTakes = -1;
        written.clear();
        markers.clear();
        // Restores ShadowAudioTrack's static minimum buffer size, since a test may have changed
        // it.
        setMinBufferSize(1024);
    }

    static AudioTrack track() {
        return (AudioTrack) ((java.lang.ref.Reference<?>) last).get();
    }

    /** Native event of the last track: marker reached (3), period (4). */
    static void reach(int what) {
        // Feeds the event through AudioTrack's own static native-event entry, so it reaches the
        // listeners of the last track set up. The two ints and the object are passed as 0, 0 and
        // null.
        ReflectionHelpers.callStaticMethod(AudioTrack.class, "postEventFromNative", from(Object.class, last),
                from(int.class, what), from(int.class, 0), from(int.class, 0), from(Object.class, null));
        // The event is handled on the main looper, so idling it makes the listener callbacks
        // finish before reach() returns.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Implementation
    protected int native_setup(Object ref, Object a, int[] b, int c, int d, int e, int f, int g, int[] h, Parcel i,
            long j, boolean k, int l, Object m, String n) {
        last = ref;
        return failSetup ? -20 : super.native_setup(ref, a, b, c, d, e, f, g, h, i, j, k, l, m, n);
    }

    @Implementation
    protected int native_write_byte(byte[] data, int off, int size, int format, boolean blocking) {
        if (nextWriteTakes >= 0) {
            // For example, with nextWriteTakes = 100 a 4096-byte write records only bytes
            // off..off+100 and passes size 100 on to the super call.
            size = nextWriteTakes;
            nextWriteTakes = -1;
        }
        written.add(Arrays.copyOfRange(data, off, off + size));
        return super.native_write_byte(data, off, size, format, blocking);
    }

    @Implementation
    protected int native_set_marker_pos(int marker) {
        // Only records the marker and reports success with 0; ShadowAudioTrack is not called.
        markers.add(marker);
        return 0;
    }
}

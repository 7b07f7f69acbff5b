/*
 * Plays audio chunks from an AudioDataSource through an AudioTrackManager sink, fed by a
 * TrackWriteTask on a single-thread executor. The writer loops while the state is STATE_PLAYING.
 * Each pass first retries any pendingBytes the sink has not yet taken and otherwise pulls the next
 * chunk, and the loop ends when nextChunk returns null. play starts the writer when needed and
 * then the sink; pause leaves incoming data in pendingBytes, and stop halts the sink and drops
 * that data. state and writerFinished are volatile because the writer thread reads them while
 * callers change them.
 */
package com.didi.speechsynthesizer.playback.impl;

import com.didi.speechsynthesizer.fortytwodphske.BasePlayer;
import com.didi.speechsynthesizer.playback.PlayerListener;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrackPlayer extends BasePlayer {

    private com.didi.speechsynthesizer.fortytwodphske.AudioTrackManager sink;
    /**
     * Bytes the sink has not yet taken: either the unwritten tail of a partial write or a whole
     * chunk that arrived while paused; null when nothing waits.
     */
    private byte[] pendingBytes;
    private volatile int state;
    private final int STATE_IDLE = 0;
    private final int STATE_PLAYING = 1;
    private final int STATE_PAUSED = 2;
    private final int STATE_STOPPED = 3;
    private final int STATE_ENDED = 4;

    /**
     * Starts true so the first play launches a writer; the writer sets it false on entry and true
     * on exit.
     */
    private volatile boolean writerFinished = true;

    private ExecutorService executor;
    private TrackWriteTask writer;
    private com.didi.speechsynthesizer.data.AudioDataSource source;


    public TrackPlayer(com.didi.speechsynthesizer.data.AudioDataSource source, com.didi.speechsynthesizer.config.PlayerConfig config,
                       PlayerListener listener) {
        this.source = source;
        this.config = config;
        this.listener = listener;
        createTrack();
    }


    protected void createTrack() {
        sink = new com.didi.speechsynthesizer.fortytwodphske.AudioTrackManager(config.getStreamType());
        executor = Executors.newSingleThreadExecutor();
    }

    private class TrackWriteTask implements Runnable {
        public boolean isPlaying() {
            return state == STATE_PLAYING;
        }

        @Override
        public void run() {
            synchronized (this) {
                writerFinished = false;
                while (isPlaying() && source != null) {
                    // Once the source is finished, the finish callback fires and queued bytes are
                    // dropped, so the next step pulls from the source.
                    if (source.isFinished() && listener != null) {
                        listener.onSpeechFinish(TrackPlayer.this);
                        SpeechLogger.logD("------  onSpeechFinish ---------");
                        // release mem
                        pendingBytes = null;
                    }
                    if (pendingBytes != null) {
                        // The loop continues without pulling a new chunk until the remainder is
                        // fully accepted or the state leaves STATE_PLAYING.
                        writeChunk(pendingBytes.clone());
                        continue;
                    }
                    com.didi.speechsynthesizer.data.AudioChunk chunk = source.nextChunk();
                    // A finished source returns no further chunk, so the writer ends here.
                    if (chunk == null) {
                        break;
                    }
                    writeChunk(chunk.data);
                }
                writerFinished = true;
                SpeechLogger.logD("------thread died---------  " + this);
            }
        }

    }

    private void writeChunk(byte[] data) {
        // While paused, the data is kept whole and is written once play restarts a writer.
        if (state == STATE_PAUSED) {
            pendingBytes = data;
            SpeechLogger.logE("track paused");
            return;
        }

        if (sink != null) {
            int ret = sink.write(data);
            // The listener gets the raw return value, before a negative value is clamped below.
            listener.onDataWritten(this, data, ret);

            // Example: a 4096-byte chunk with ret 1000 keeps the last 3096 bytes, and a negative
            // ret counts as 0, so the whole chunk is kept.
            if (ret < data.length) {
                if (ret < 0) {
                    SpeechLogger.logW("track.write ret < 0" + "(" + ret);
                    ret = 0;
                }
                // keep the part the track did not accept
                pendingBytes = new byte[data.length - ret];
                try {
                    System.arraycopy(data, ret, pendingBytes, 0, data.length - ret);
                } catch (NullPointerException e) {
                    SpeechLogger.logE("not write all, remain: " + e.getMessage());
                }
            } else {
                pendingBytes = null;
            }
        }
    }
    @Override
    public void play() {
        // After the player has been marked finished, a new sink is built with the current stream
        // type before playback resumes.
        if (finished) {
            finished = false;
            sink = new com.didi.speechsynthesizer.fortytwodphske.AudioTrackManager(getStreamType());
        }
        SpeechLogger.logE("  play  ");
        if (listener != null) {
            listener.onPlayerStarted(this);
            listener.onPlayerResumed(this);
        }

        // Read before setState so that a resume from pause or stop can be told apart from a
        // repeated play.
        boolean wasPlaying = state == STATE_PLAYING;
        setState(STATE_PLAYING);

        // Keep a running writer. A new one starts when the last has exited or none exists, and on
        // a resume, since a writer that saw the pause may still be leaving its loop; the single
        // thread runs the new one after it.
        if (writerFinished || writer == null || !wasPlaying) {
            writer = new TrackWriteTask();
            executor.execute(writer);
        }
        sink.play();

    }

    @Override
    public void stop() {
        SpeechLogger.logE("  stop  ");
        // STATE_STOPPED ends the writer loop at its next check, after which writerFinished turns
        // true.
        setState(STATE_STOPPED);
        if (sink != null) {
            sink.stop();
        }
        // release mem
        pendingBytes = null;
    }

    protected void setState(int state) {
        this.state = state;
    }

    @Override
    public void pause() {
        SpeechLogger.logE("  pause  ");
        // Pausing also ends the writer loop, since it runs only in STATE_PLAYING; a chunk being
        // written at that moment lands in pendingBytes.
        setState(STATE_PAUSED);
        if (sink != null) {
            sink.pause();
        }
        if (listener != null) {
            listener.onPlayerPaused(this);
        }
    }

}

/*
 * Drives a stream player from a Looper thread using two message codes, 0 and 2, and reads and
 * writes all of its state through the owning task's player fields. Code 0 polls the source. With
 * data it calls setState(2); once the source is finished it completes a pending stop; otherwise it
 * waits 20 ms, reports an underrun once through onPlayerPaused, and calls setState(0). Code 2
 * takes the next chunk and writes it either through StreamPlayer.writeChunkOf or the player's
 * writeChunk, chosen by the "aue" config parameter.
 */
package com.didi.speechsynthesizer.fortytwodphske;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlayHandler extends Handler {

    /**
     * Task whose player this handler advances; every branch reaches the source, flags and listener
     * through owner.player.
     */
    final StreamPlayer.PlayTask owner;

    PlayHandler(StreamPlayer.PlayTask writeTask, Looper looper) {
        super(looper);
        owner = writeTask;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            // check whether new data is available
            if (owner.player.source.hasData()) {
                // A stopped or paused player is not advanced even when data waits. Otherwise a
                // previously flagged underrun is cleared and announced as a resume before moving
                // to state 2.
                if (!owner.player.stopped && !owner.player.paused) {
                    if (owner.player.interrupted) {
                        owner.player.listener.onPlayerResumed(owner.player);
                        owner.player.interrupted = false;
                    }
                    owner.player.setState(2);
                }
            } else if (owner.player.source.isFinished()) {
                SpeechLogger.logD("no more data");
                // when stream data is not available, but we know that all the data received
                // ask player to stop if it is pending
                if (!owner.player.started && owner.player.pendingStop) {
                    owner.player.stopPlayer(true, true);
                }
            } else {
                try {
                    // Sleeping blocks this handler's looper thread for 20 ms, which paces the
                    // polling while the source is neither ready nor finished.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    SpeechLogger.logD("cancel wait package");
                }
                // The interrupted flag makes onPlayerPaused fire once per underrun; case 0 clears
                // it and calls onPlayerResumed when data returns.
                if (owner.player.started && !owner.player.interrupted) {
                    // inform refresh buffer if underrun occurs
                    owner.player.interrupted = true;
                    owner.player.listener.onPlayerPaused(owner.player);
                }
                SpeechLogger.logV("wait for new data...");
                owner.player.setState(0);
            }
            break;
        case 2:
            // play the next chunk
            if (!owner.player.paused) {
                if (owner.player.source.hasData()) {
                    AudioChunk pack = owner.player.source.nextChunk();
                    // Sequence values may be negative and only their magnitude is kept, so a chunk
                    // with sequence -7 records 7.
                    owner.player.currentSequence = Math.abs(pack.sequence);
                    byte[] chunk = pack.data;

                    if (owner.player.source.isFinished()) {
                        SpeechLogger.logD("all data enqueued");
                        // An empty chunk from a finished source marks the end, so the player is
                        // stopped and nothing is written.
                        if (chunk.length == 0) {
                            owner.player.stopPlayer(false, true);
                        }
                    }

                    if (chunk.length > 0) {
                        // check data type
                        final boolean useTrack = owner.player.config.getParams()
                                .get("aue").equals("3");
                        if (useTrack) {
                            StreamPlayer.writeChunkOf(owner.player, chunk);
                        } else {
                            owner.player.writeChunk(chunk);
                        }
                        SpeechLogger.logD("player playing");
                    }

                } else {
                    // The source ran dry between messages, so the player goes back to the polling
                    // state.
                    owner.player.setState(0);
                }
            }
            break;
        }
        super.handleMessage(msg);
    }
}

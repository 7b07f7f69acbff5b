/*
 * Plays synthesized audio one chunk at a time by writing each chunk to a temporary file in the
 * cache directory and playing that file with a MediaPlayer. startPlayback queues a TempFileWriter
 * on a single-thread executor. The writer waits for data, writes one chunk, and prepares and
 * starts the clip. CompletionListener then deletes the file and calls startWriter again until the
 * source is finished, so each clip's completion drives the next. A chunk that fails to start takes
 * the same completion path directly. The volatile state field, set by play, pause and stop, lets a
 * waiting writer leave on stop and keeps a failed chunk from chaining after a stop.
 */
package com.didi.speechsynthesizer.playback.impl;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.data.AudioSource;
import com.didi.speechsynthesizer.fortytwodphske.BasePlayer;
import com.didi.speechsynthesizer.playback.PlayerListener;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileAudioPlayer extends BasePlayer {

    private final Context context;
    private MediaPlayer mediaPlayer;
    private ExecutorService executor;
    /**
     * Volatile because the writer thread reads it in its wait loop and after a failed chunk, while
     * play, pause and stop set it from the caller's thread.
     */
    private volatile int state;
    private final int STATE_IDLE = 0;
    private final int STATE_PLAYING = 1;
    private final int STATE_PAUSED = 2;
    private final int STATE_STOPPED = 3;
    private final int STATE_ENDED = 4;

    /**
     * File holding the clip now playing; each chunk replaces it, and CompletionListener and stop
     * delete it.
     */
    File tempFile;


    public FileAudioPlayer(Context context, AudioSource source, com.didi.speechsynthesizer.config.PlayerConfig config,
                           PlayerListener listener) {
        this.context = context;
        this.source = source;
        this.config = config;
        this.listener = listener;

        init();
    }

    protected void init() {
        // One thread means queued writers run one after another, so two chunks never prepare the
        // same MediaPlayer at once from this executor.
        executor = Executors.newSingleThreadExecutor();
        setupPlayer();
    }

    private void setupPlayer() {
        mediaPlayer =  new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mediaPlayer.setOnErrorListener(new ErrorListener(this));
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
    }

    public void startPlayback() {
        startWriter(true);
    }

    /**
     * isFirst is true only from startPlayback, so onPlayerStarted fires once per playback while
     * completions chain later chunks with false.
     */
    final void startWriter(boolean isFirst) {
        if (isFirst) {
            if (listener != null) {
                listener.onPlayerStarted(this);
            }
        }
        setState(STATE_PLAYING);
        executor.execute(new TempFileWriter());
    }

    private class TempFileWriter implements Runnable {
        @Override
        public void run() {
            // Each TempFileWriter is a new object, so this lock is per task; ordering between
            // chunks comes from the single-thread executor.
            synchronized (this) {
                if (source == null)
                    return;
                // Polls every 20 ms. A pause keeps waiting, while a stop or end leaves the loop;
                // nextChunk is still called after that, and a null result writes nothing.
                while (!source.hasData() && STATE_STOPPED != state && STATE_ENDED != state) {
                    SystemClock.sleep(20);
                }
                AudioChunk audio = source.nextChunk();
                if (null != audio) {
                    writeTempFile(audio.data);
                }
            }
        }

        private void writeTempFile(byte[] data) {
            FileOutputStream tempOutStream = null;
            FileInputStream fis = null;
            boolean clipStarted = false;
            try {
                // Each chunk gets a new file in the cache directory; deleteOnExit backs up the
                // deletion done on completion or stop.
                tempFile = File.createTempFile(
                        "didi_speech",
                        "mp3",
                        context.getCacheDir()
                );
                // set for auto-deletion
                tempFile.deleteOnExit();
                tempOutStream = new FileOutputStream(tempFile);
                tempOutStream.write(data);
                tempOutStream.close();
                // create mediaplayer from temp file
                synchronized (mediaPlayer) {
                    mediaPlayer.reset();
                    fis = new FileInputStream(tempFile);
                    mediaPlayer.setDataSource(fis.getFD());
                    fis.close();
                    mediaPlayer.setAudioStreamType(config.getStreamType());
                    // prepare() is synchronous, so start() follows directly. A failure is printed,
                    // and this chunk is not played.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    // Set only after start returns, so an exception anywhere above leaves it false
                    // and triggers the completion fallback below.
                    clipStarted = true;
                }
            }  catch (IOException e)   {
                e.printStackTrace();
            }  catch (IllegalStateException e)    {
                e.printStackTrace();
            }  catch (IllegalArgumentException e)    {
                e.printStackTrace();
            }  catch (Exception e)    {
                e.printStackTrace();
            }  finally {
                // The stream was already closed after the write; closing it here covers a write
                // that threw before that close.
                if (tempOutStream != null) {
                    try {
                        tempOutStream.close();
                    }  catch (IOException e)   {
                        e.printStackTrace();
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    }  catch (IOException e)   {
                        e.printStackTrace();
                    }
                }
            }
            // A chunk that could not be played ends as its clip would: its file is deleted, and
            // the next chunk or the finish follows, unless the player was stopped.
            if (!clipStarted && state != STATE_STOPPED) {
                new CompletionListener(FileAudioPlayer.this).onCompletion(mediaPlayer);
            }

        }
    }

    @Override
    public void play() {
        // Resumes the current clip by reporting both started and resumed and restarting the
        // MediaPlayer; it queues no new writer.
        SpeechLogger.logE("  play  ");
        if (listener != null) {
            listener.onPlayerStarted(this);
            listener.onPlayerResumed(this);
        }

        setState(STATE_PLAYING);

        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void stop() {
        // Setting STATE_STOPPED first lets a waiting writer leave its loop and stops a failed
        // chunk from chaining to the next.
        setState(STATE_STOPPED);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        // No completion follows a stop, so the clip's file is deleted here.
        if (tempFile != null) {
            tempFile.delete();
        }
    }

    protected void setState(int state) {
        this.state = state;
    }

    @Override
    public void pause() {
        SpeechLogger.logE("  pause  ");
        // STATE_PAUSED does not end the writer's wait loop, so a writer still waiting for data
        // keeps polling while paused.
        setState(STATE_PAUSED);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if (listener != null) {
            listener.onPlayerPaused(this);
        }
    }

}

/*
 * Plays 16 kHz mono 16-bit PCM chunks from an AudioSource through a streaming AudioTrack. play()
 * either builds a fresh track plus a PlayThread whose looper hosts a WriteHandler, or resumes a
 * paused player; writing is driven by requestWrite posting message 2 to that handler, which pulls
 * chunks and calls back into this player. trackLock guards pause, play and release of the track
 * against the write thread, and stopPlayer quits and joins the thread before it releases the
 * track. The running, stopped, paused, endOfStream and finished flags are shared by the caller,
 * the write thread and the position listener.
 */
package com.didi.speechsynthesizer.fortytwodphske;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.didi.speechsynthesizer.config.SpeechConfig;
import com.didi.speechsynthesizer.data.AudioSource;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

/**
 * PCM数据播放器，从数据源读取音频数据写入AudioTrack，并通过监听器回调播放状态
 */
public class PcmDataPlayer extends BasePlayer {

    /**
     * Bytes the track did not accept on the last write; WriteHandler writes them before any new
     * chunk, and null means nothing is left over.
     */
    byte[] pendingData;
    //采样率16000
    private int sampleRate = 16000;
    private Handler handler;
    private PlayThread playThread;
    AudioTrack audioTrack;
    //已写入的数据总字节数
    int totalWritten = 0;
    //音频数据，序列
    int sequence = 0;
    private int writeCount = 0;
    /**
     * Empty array used only as a monitor for every access that pauses, plays or releases the
     * track.
     */
    byte[] trackLock = new byte[0];
    //最小缓冲区大小
    int minBufferSize;

    /**
     * Only the minimum buffer size is computed here; no track or thread exists until play(). A
     * value of zero or below makes createAudioTrack throw from play(), and the same value sizes
     * the silence blocks that WriteHandler writes.
     */
    public PcmDataPlayer(AudioSource dataSource, SpeechConfig config, PlayerListener listener) {
        this.dataSource = dataSource;
        this.config = config;
        this.listener = listener;
        //获取最小的buffer尺寸
        minBufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        SpeechLogger.logD("min buffer size = " + minBufferSize);
        SpeechLogger.logV("buffer size = " + minBufferSize);
    }

    /**
     * 开始播放，暂停后再次调用则恢复播放
     */
    @Override
    public void play() {
        //如果是第一次开启，走的是下面的代码
        if (!running || finished) {
            //建立新的轨道
            prepareTrack();
            // Reset so the end marker counts only the bytes of this run.
            totalWritten = 0;
            // A fresh start clears the stop and end-of-stream flags before the thread starts, so
            // its first requestWrite and the handler proceed again.
            running = true;
            stopped = false;
            endOfStream = false;
            finished = false;
            //建立新的线程处理播放数据
            playThread = new PlayThread("AudioTrackPlayThread");
            //最高优先级
            playThread.setPriority(Thread.MAX_PRIORITY);
            //启动线程
            playThread.start();
        } else {
            //resume
            listener.onPlayerResumed(this);
            // paused is cleared before posting, because the handler drops requests while paused.
            paused = false;
            startTrack();
            // After resuming, any pendingData saved during the pause is written before the next
            // chunk is read.
            requestWrite();
        }
    }

    /**
     * 通知写线程处理下一段数据
     */
    final void requestWrite() {
        //是否停止
        if (stopped) {
            // Once stopped, the handler has been cleared or is being torn down, so nothing is
            // posted.
            return;
        }
        // The handler is null until onLooperPrepared runs, and that method posts the first request
        // itself.
        if (handler != null) {
            //发送空消息，信号，代表发送了就行
            handler.sendEmptyMessage(2);
        }
    }

    /*
    创建新的AudioTrack并设置播放位置监听器
     */
    private void prepareTrack() {
        Log.d("PcmDataPlayer", "   streamType : " + config.getStreamType());
        // createAudioTrack may throw IllegalStateException, which leaves play() before running is
        // set.
        createAudioTrack();
        //播放到标记点时会调用监听器中的回调
        audioTrack.setPlaybackPositionUpdateListener(new PlaybackListener(this));
    }

    /**
     * 置为暂停状态
     */
    @Override
    protected void setPaused(boolean isPaused) {
        // paused is set under the lock even when there is no initialized track, so the handler
        // still holds back writes; in that case the method returns early and onPlayerPaused is not
        // called. setPaused(false) does not restart the track; the resume branch of play() does.
        synchronized (trackLock) {
            paused = isPaused;
            if (audioTrack == null || audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                return;
            }
            audioTrack.pause();
        }
        //播放器的暂停状态
        if (isPaused) {
            listener.onPlayerPaused(this);
        }
    }

    /**
     * 停止播放，关闭线程并释放AudioTrack
     */
    @Override
    protected void stopPlayer(boolean async, boolean notifyStopped) {
        SpeechLogger.logD("player will stop");
        // Makes stopping idempotent, because both stop() and the end marker callback lead here.
        if (stopped) {
            SpeechLogger.logD("player has stopped, return");
            return;
        }
        //置为停止状态
        stopped = true;
        // Tells PlaybackListener to ignore periodic notifications from here on.
        endOfStream = true;
        //关闭播放线程
        try {
            // Queued writes are cleared and the thread joined before the track is touched, so no
            // write runs during release. The handler is null until the looper is ready.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            //关闭线程
            playThread.quit();
            // If play() never ran, playThread is null and the resulting exception is swallowed by
            // the catch, so the release below still runs.
            SpeechLogger.logD("audioPlayThread quit");
            //等待线程结束
            playThread.join();
        } catch (Exception e) {
        }
        SpeechLogger.logD("audioPlayThread joined");
        synchronized (trackLock) {
            //先置为停止状态，关闭线程，再进行AudioTrack的关闭
            if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                //静音
                audioTrack.setStereoVolume(0.0f, 0.0f);
                // The track is muted and given 20 ms before pause; flush then drops queued data
                // that has not played, and release frees the native track.
                try {
                    Thread.sleep(20);
                } catch (InterruptedException exc) {
                }
                audioTrack.pause();
                audioTrack.flush();
                audioTrack.release();
                // Nulling the reference makes startTrack, setPaused and the handler treat the
                // track as gone.
                audioTrack = null;
            } else if (audioTrack != null) {
                // A track that failed to initialize is released too.
                audioTrack.release();
                audioTrack = null;
            }
        }
        // Cleared so the next fresh start fires onPlayerStarted again.
        started = false;
        SpeechLogger.logD("track released");
        //运行状态的时候，置为结束状态
        if (running) {
            // onPlayerStopped fires only for a running player and only when notifyStopped is true.
            // stop() passes false, and the end marker passes true.
            running = false;
            //通知监听器已停止
            if (notifyStopped) {
                listener.onPlayerStopped(this);
            }
        }
        // Cleared so a later play() creates a new thread and handler; until then requestWrite
        // finds a null handler and posts nothing.
        playThread = null;
        handler = null;
        System.gc();
    }


    /*
    播放线程，Looper准备好后创建WriteHandler并开始请求写入
     */
    class PlayThread extends HandlerThread {
        final PcmDataPlayer player;

        public PlayThread(String name) {
            super(name);
            player = PcmDataPlayer.this;
        }

        //线程的生命周期（在线程setPriority & start 之后）
        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // Sets the audio scheduling priority on the thread itself; the earlier setPriority
            // call only affects the Java priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
            //重要的handler，处理
            handler = new WriteHandler(this, getLooper());
            // The first write request comes from inside the thread, because play() cannot post
            // before the handler exists.
            requestWrite();
        }
    }

    /**
     * 开始播放音频数据，首次调用时通知监听器
     *
     */
    final void startTrack() {
        // onPlayerStarted fires once per start cycle, usually when the first chunk is about to be
        // written.
        if (!started) {
            started = true;
            //走的监听
            listener.onPlayerStarted(this);
        }
        //轨道开启
        synchronized (trackLock) {
            // Nothing to do if the track is released, failed to initialize, or is already playing.
            if (audioTrack == null || audioTrack.getState() != AudioTrack.STATE_INITIALIZED || audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                return;
            }
            //开启音轨，不停数据流会播放
            audioTrack.play();
            SpeechLogger.logD(" mAudioTrack.play()---");
        }
    }

    /**
     * 创建AudioTrack
     *
     */
    public void createAudioTrack() throws IllegalStateException {
        // A minimum of zero or below is an error code from getMinBufferSize, so no track is built.
        if (minBufferSize <= 0) {
            throw new IllegalStateException("AudioTrack is not available " + minBufferSize);
        }
        //是否是安卓版本23以上的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //AudioAttributes属性的集合，代表音频数据的特定属性
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setLegacyStreamType(config.getStreamType())
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            //数据的编码格式和编码精度
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            //采样率
                            .setSampleRate(sampleRate)
                            //声道
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build())
                    //流模式
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(minBufferSize)
                    .build();
        } else {
            // Below API 23 the legacy constructor is used with the same format, buffer size and
            // stream type from config.
            audioTrack = new AudioTrack(
                    config.getStreamType(), sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize,
                    AudioTrack.MODE_STREAM);
        }
    }
}

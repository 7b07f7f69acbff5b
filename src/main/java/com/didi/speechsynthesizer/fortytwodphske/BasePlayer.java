/*
 * Holds the state that players share: config, data source, listener and the running, started,
 * paused, stopped, finished and endOfStream flags. pause() routes to setPaused(true) and stop() to
 * stopPlayer(true, false), both empty here, so a subclass decides what pausing and stopping do.
 * streamType is private, static and never reassigned in this class.
 */
package com.didi.speechsynthesizer.fortytwodphske;

import android.media.AudioManager;

import com.didi.speechsynthesizer.config.SpeechConfig;
import com.didi.speechsynthesizer.data.AudioSource;

/**
 * 播放器的基类
 */
public abstract class BasePlayer implements PlaybackControl {

    private static int streamType = AudioManager.STREAM_MUSIC;
    protected SpeechConfig config;//合成器的全局配置
    protected boolean running = false;
    protected boolean started = false;

    protected boolean paused = false;
    protected boolean interrupted = false;
    protected boolean stopped = false;
    //整个播放流是否已经结束
    protected volatile boolean endOfStream = false;

    public static int getStreamType() {
        return streamType;
    }

    /**
     * ---暂停---
     */
    @Override
    public void pause() {
        setPaused(true);
    }

    /**
     * ---停止---
     */
    @Override
    public void stop() {
        stopPlayer(true, false);
    };

    /**
     * 置为暂停状态
     */
    @Deprecated
    protected void setPaused(boolean isPaused){

    }

    @Deprecated
    protected void stopPlayer(boolean async, boolean notifyStopped) {
    }

    protected boolean finished;

    public AudioSource dataSource;
    public PlayerListener listener;
}

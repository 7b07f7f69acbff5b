package com.didi.speechsynthesizer.fortytwodphske;

/**
 * 播放控制
 */
public interface PlaybackControl {

    /**
     * 播放
     */
    void play();

    /**
     * 结束
     */
    void stop();

    /**
     * 暂停
     */
    void pause();
}

package com.didi.speechsynthesizer.config;

import android.media.AudioManager;

/**
 * 合成器的全局配置
 */
public class SpeechConfig {

    private final int streamType = AudioManager.STREAM_MUSIC;

    /**
     * The audio stream that players build their track on.
     */
    public int getStreamType() {
        return streamType;
    }
}

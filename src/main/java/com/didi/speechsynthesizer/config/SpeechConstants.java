package com.didi.speechsynthesizer.config;

/**
 * 合成器的常量
 */
public final class SpeechConstants {

    /**
     * Connection timeout of the speech HTTP client, in milliseconds.
     */
    public static final int DEFAULT_CONNECTION_TIMEOUT = 10000;

    /**
     * Socket (read) timeout of the speech HTTP client, in milliseconds.
     */
    public static final int DEFAULT_SO_TIMEOUT = 20000;

    private SpeechConstants() {
    }
}

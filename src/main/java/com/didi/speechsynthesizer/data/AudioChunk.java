package com.didi.speechsynthesizer.data;

/**
 * 一段音频数据：16 kHz 单声道 16 位 PCM 及其序号
 */
public class AudioChunk {

    /**
     * PCM bytes of this chunk.
     */
    public byte[] data;

    /**
     * Position of this chunk in the synthesized stream.
     */
    public int sequence;
}

package com.didi.speechsynthesizer.data;

/**
 * 音频数据源：合成出的音频块按顺序交给播放器。
 * Whoever builds a player hands one in; the player reads it on its own write thread.
 */
public interface AudioSource {

    /**
     * Whether a chunk is ready for {@link #nextChunk()} now.
     */
    boolean hasNext();

    /**
     * Whether the source has ended: no chunk is left and none will come. The player asks this
     * before {@link #hasNext()}, so a source that still holds chunks is not finished.
     */
    boolean isFinished();

    /**
     * Takes the next chunk; called only after {@link #hasNext()} returned true.
     */
    AudioChunk nextChunk();
}

package com.didi.speechsynthesizer.fortytwodphske;

/**
 * 播放监听接口
 */
public interface PlayerListener {

    /**
     * 启动
     */
    void onPlayerStarted(BasePlayer player);

    /**
     * 播放进度
     */
    void onPlayerProgress(BasePlayer player, int total_written);

    /**
     * 恢复播放
     *
     */
    void onPlayerResumed(BasePlayer player);

    /**
     * 暂停
     */
    void onPlayerPaused(BasePlayer player);

    /**
     * 停止
     */
    void onPlayerStopped(BasePlayer player);

    /**
     * 写入数据的回调
     *
     */
    void onDataWritten(BasePlayer player,byte[] data, int written);
}

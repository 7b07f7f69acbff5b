/*
 * Handles position callbacks from a PcmDataPlayer's track. Periodic notifications only log while
 * the stream is open, and reaching the marker that WriteHandler sets after the last data stops the
 * player and notifies onPlayerStopped.
 */
package com.didi.speechsynthesizer.fortytwodphske;

import android.media.AudioTrack;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

/**
 * 播放状态的监听器
 */
class PlaybackListener implements AudioTrack.OnPlaybackPositionUpdateListener {

    final PcmDataPlayer player;

    PlaybackListener(PcmDataPlayer player) {
        this.player = player;
    }

    /**
     * 周期性通知
     *
     */
    @Override
    public void onPeriodicNotification(AudioTrack track) {
        if (player.endOfStream) {
            return;
        }
        SpeechLogger.logV("keep running");
    }

    /**
     * 到达标记点
     *
     */
    @Override
    public void onMarkerReached(AudioTrack track) {
        player.endOfStream = true;
        // Passes notifyStopped as true so the listener hears of the stop; the call returns at once
        // if the player has already stopped.
        player.stopPlayer(false, true);
        //流结束，停止播放
        SpeechLogger.logD("player stopped");
    }
}

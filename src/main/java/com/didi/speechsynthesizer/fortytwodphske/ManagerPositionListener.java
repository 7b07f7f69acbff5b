/*
 * Forwards AudioTrack position callbacks to the manager's positionListener, reading the field anew
 * on each call so a listener set after the track was created still receives them; when it is null
 * the callback does nothing.
 */
package com.didi.speechsynthesizer.fortytwodphske;

import android.media.AudioTrack;

/**
 * 管理类的监听器
 */

class ManagerPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {

    final AudioTrackManager manager;

    ManagerPositionListener(AudioTrackManager manager) {
        this.manager = manager;
    }

    /**
     * 周期性通知
     */
    @Override
    public void onPeriodicNotification(AudioTrack track) {
        if (manager.positionListener != null) {
            manager.positionListener.onPeriodicNotification(track);
        }
    }

    /**
     * 遇到标记
     */
    @Override
    public void onMarkerReached(AudioTrack track) {
        if (manager.positionListener != null) {
            manager.positionListener.onMarkerReached(track);
        }
    }
}

/*
 * On any MediaPlayer error, logs the what code and calls play() again on the owning
 * MediaFilePlayer, returning false so the error counts as unhandled and MediaPlayer goes on to its
 * completion listener.
 */
package com.didi.speechsynthesizer.fortytwodphske;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

/**
 * 播放异常监听
 */
class MediaErrorListener implements MediaPlayer.OnErrorListener {

    final MediaFilePlayer player;

    MediaErrorListener(MediaFilePlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        SpeechLogger.logE("mediaPaly  is error==" + what);
        //出现错误后，调用一下重新走流程
        player.play();
        return false;
    }
}

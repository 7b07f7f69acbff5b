/*
 * Handles the end of each FileAudioPlayer clip: it deletes the clip's temporary file, then reports
 * onSpeechFinish if the source is finished, or otherwise chains the next chunk with
 * startWriter(false), which skips onPlayerStarted.
 */
package com.didi.speechsynthesizer.playback.impl;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final FileAudioPlayer owner;

    CompletionListener(FileAudioPlayer player) {
        owner = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (owner.tempFile != null && owner.tempFile.exists()) {
            owner.tempFile.delete();
            SpeechLogger.logD(owner.tempFile.getName() + " deleted");
        }
        if (owner.source.isFinished()) {
            if (owner.listener != null) {
                owner.listener.onSpeechFinish(owner);
                SpeechLogger.logD("------  onSpeechFinish ---------");
            }
        } else {
            owner.startWriter(false);
        }
    }
}

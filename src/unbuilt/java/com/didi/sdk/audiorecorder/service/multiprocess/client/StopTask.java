/*
 * Stops the host's recorder when run. It reads the recorder at that moment and does nothing if
 * none is set.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

class StopTask implements Runnable {

    final AudioRecorderHost host;

    StopTask(AudioRecorderHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (this.host.recorder != null) {
            this.host.recorder.stop();
        }
    }
}

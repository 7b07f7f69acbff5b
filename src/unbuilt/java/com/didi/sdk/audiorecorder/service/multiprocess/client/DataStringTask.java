/*
 * Delivers one data string to the owner's listener on the handler thread. It reads the listener
 * when it runs, so a listener cleared after posting receives nothing.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

class DataStringTask implements Runnable {
    final DataListener owner;
    final String data;

    DataStringTask(DataListener owner, String data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onDataString(this.data);
        }
    }
}

/*
 * Passes the server's status text to the holder's listener when run. The text is read at run time,
 * not when the task was created.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.transfer;

class StatusNotifyTask implements Runnable {
    final DataListenerHolder holder;

    StatusNotifyTask(DataListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.listener.onDataStatus(holder.server.statusText);
    }
}

/*
 * Runs on a worker thread to ask the callback's service proxy for a context. It passes a
 * ContextParcelCallback that points back to this runnable, so the reply reaches the same
 * connection callback.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

class ConnectRunnable implements Runnable {
    final RecorderService.ConnectionCallback callback;

    ConnectRunnable(RecorderService.ConnectionCallback cb) {
        this.callback = cb;
    }

    @Override
    public void run() {
        this.callback.service.recorderProxy.requestContext(new ContextParcelCallback(this));
    }
}

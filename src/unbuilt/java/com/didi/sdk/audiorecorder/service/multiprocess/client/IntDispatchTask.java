/*
 * Delivers one error code to the HandlerErrorListener's delegate on the handler thread. It reads
 * the delegate again when run, so nothing is sent if it was cleared after posting.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

class IntDispatchTask implements Runnable {
    final HandlerErrorListener listener;
    final int errorCode;

    IntDispatchTask(HandlerErrorListener listener, int errorCode) {
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (this.listener.delegate != null) {
            this.listener.delegate.onError(this.errorCode);
        }
    }
}

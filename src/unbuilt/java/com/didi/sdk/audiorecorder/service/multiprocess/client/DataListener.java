/*
 * Forwards data strings and status strings to an AudioRecorder.OnDataListener by posting a task to
 * the given Handler, so the listener runs on that handler's thread.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

import android.os.Handler;

import com.didi.sdk.audiorecorder.datalistener.BaseDataListener;
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder;

final class DataListener extends BaseDataListener {
    AudioRecorder.OnDataListener listener;
    private Handler handler;

    DataListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onDataString(String data) {
        // Skips posting when no listener is set. The posted task checks again, since the listener
        // may be cleared before the handler runs it.
        if (listener != null) {
            handler.post(new DataStringTask(this, data));
        }
    }

    @Override
    public void onDataStatus(String status) {
        if (listener != null) {
            handler.post(new DataStatusTask(this, status));
        }
    }
}

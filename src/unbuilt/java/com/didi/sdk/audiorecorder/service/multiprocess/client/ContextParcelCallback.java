/*
 * When the transfer server reports its context ready, this callback wraps the key with the session
 * and client ids of the service reached through the ConnectRunnable. It then hands the parcel to
 * that connection callback.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

import com.didi.sdk.audiorecorder.model.AudioRecordContextParcel;
import com.didi.sdk.audiorecorder.service.multiprocess.transfer.DataTransferServer;

class ContextParcelCallback implements DataTransferServer.Callback {
    final ConnectRunnable connect;

    ContextParcelCallback(ConnectRunnable connect) {
        this.connect = connect;
    }

    @Override
    public void onContextReady(String key) {
        // Both ids are read from the service when the key arrives, not when this callback was
        // built.
        AudioRecordContextParcel parcel = AudioRecordContextParcel.create(connect.callback.service.sessionId, connect.callback.service.clientId, key);

        connect.callback.dispatchParcel(parcel);
    }
}

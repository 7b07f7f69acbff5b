/*
 * Feeds PCM audio to an attached PcmReceiver and drives a DataTransferClient from two inputs: the
 * recorder set through attachRecorder and the session key delivered to onKeyReceived. Each input
 * calls checkAndStart, which starts the client only when both are present and stops it otherwise.
 * The constructor registers this proxy as the client's listener, which is how keys arrive.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

import com.didi.sdk.audiorecorder.helper.recorder.pcm.PcmReceiver;
import com.didi.sdk.audiorecorder.proxy.BaseRecorderProxy;
import com.didi.sdk.audiorecorder.service.multiprocess.transfer.DataTransferClient;
import com.didi.sdk.audiorecorder.util.TextUtil;

/**
 * <p>处理跨进程数据通信
 */
public class RecorderServiceProxy extends BaseRecorderProxy implements DataTransferClient.TransferListener {

    private String sessionKey;
    private PcmReceiver recorder;
    private DataTransferClient connection;

    RecorderServiceProxy() {
        this.connection = new DataTransferClient(null, 6400);
        this.connection.setListener(this);
    }

    /**
     * <p>Attach recorder Instance
     */
    public void attachRecorder(PcmReceiver recorder) {
        this.recorder = recorder;
        this.checkAndStart();
    }

    private void checkAndStart() {
        // Transfer runs only with both a recorder and a non-empty key; otherwise the connection is
        // stopped. A key that arrives before the recorder is kept for attachRecorder.
        if (this.recorder == null || TextUtil.isEmpty(sessionKey)) {
            if (this.recorder != null) {
                // When a recorder is attached but the key is empty, the key is reset to null on
                // both this proxy and the client before the connection stops.
                this.storeSessionKey(null);
            }
            connection.stop();
        } else {
            connection.start();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeAudio(byte[] buf, int len) {
        // Reads the field once into a local, so a concurrent attachRecorder(null) cannot null it
        // between the check and the call.
        PcmReceiver recorder = this.recorder;
        if (recorder != null) {
            recorder.onPcmData(buf, len);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onKeyReceived(String key) {
        this.storeSessionKey(key);

        this.checkAndStart();
    }

    private void storeSessionKey(String key) {
        // Keeps the local key and the client's key in step. checkAndStart tests the local copy,
        // while the client uses its own.
        this.sessionKey = key;
        connection.setSessionKey(key);
    }
}

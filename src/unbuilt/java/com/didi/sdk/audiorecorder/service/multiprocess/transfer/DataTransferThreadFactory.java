/*
 * Makes data-transfer server threads that all share one fixed name. The stored server is unused by
 * newThread, and daemon status and priority come from the creating thread.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.transfer;

import java.util.concurrent.ThreadFactory;

class DataTransferThreadFactory implements ThreadFactory {
    final DataTransferServer server;

    DataTransferThreadFactory(DataTransferServer server) {
        this.server = server;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "example-recorder-data-transfer-server");
    }
}

/*
 * Makes connection threads that all carry one fixed name. The stored service is not used by
 * newThread, and other thread settings come from the creating thread.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

import java.util.concurrent.ThreadFactory;

class ServiceConnThreadFactory implements ThreadFactory {
    final RecorderService service;

    ServiceConnThreadFactory(RecorderService service) {
        this.service = service;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "example-recorder-service-conn");
    }
}

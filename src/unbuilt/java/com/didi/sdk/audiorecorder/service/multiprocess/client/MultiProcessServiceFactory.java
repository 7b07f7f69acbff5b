/*
 * Builds a new RecorderService on each create call and returns it as an AudioRecorderService.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

import com.didi.sdk.audiorecorder.service.AudioRecorderService;

public final class MultiProcessServiceFactory {

    public AudioRecorderService create() {
        return new RecorderService();
    }
}

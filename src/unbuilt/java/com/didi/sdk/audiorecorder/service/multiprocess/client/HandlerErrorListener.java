/*
 * Logs each recorder error code, then, if a delegate is set, posts an IntDispatchTask so the
 * delegate's onError runs on the handler's thread. The error is logged even when no delegate is
 * attached.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

import android.os.Handler;

import com.didi.sdk.audiorecorder.errorlistener.BaseErrorListener;
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder;
import com.didi.sdk.audiorecorder.util.LogUtil;

final class HandlerErrorListener extends BaseErrorListener {
    private Handler handler;
    private ErrorConfig config;
    /**
     * Package-visible so IntDispatchTask can read it again at run time.
     */
    AudioRecorder.OnErrorListener delegate;

    HandlerErrorListener(Handler handler, ErrorConfig config) {
        this.handler = handler;
        this.config = config;
    }

    @Override
    public void onError(int recorderErrorType) {
        LogUtil.log("onError : " + recorderErrorType);
        if (delegate != null) {
            handler.post(new IntDispatchTask(this, recorderErrorType));
        }
    }
}

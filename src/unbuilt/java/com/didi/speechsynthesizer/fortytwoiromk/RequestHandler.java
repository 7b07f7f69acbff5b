/*
 * Runs on the dispatcher thread's looper and drives one synthesis session through three message
 * codes. Code 1 builds the next request and submits the shared task to the static single-thread
 * executor. Code 2 delivers a decoded AudioChunk to the callback. Code 3 reports a transport error
 * code. All state read or changed lives on the owning RequestManager, reached through
 * dispatcher.manager, so these steps run serially on this one looper.
 */
package com.didi.speechsynthesizer.fortytwoiromk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import org.apache.http.HttpEntity;

class RequestHandler extends Handler {
    final RequestManager.RequestDispatcherThread dispatcher;

    RequestHandler(RequestManager.RequestDispatcherThread requestDispatcherThread, Looper looper) {
        super(looper);
        dispatcher = requestDispatcherThread;
    }


    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 1:
                // The callback chooses the next idx given the ids still in flight.
                Integer id = dispatcher.manager.callback.takeNextId(dispatcher.manager.pendingIds);
                HttpEntity entity = dispatcher.manager.buildRequestBody(id.intValue(), dispatcher.manager.callback.getSessionId());
                // A null body means encoding or encryption failed; nothing is sent and no further
                // request is queued from here.
                if (entity == null) {
                    break;
                }
                dispatcher.task.setId(id);
                dispatcher.task.setEntity(entity);
                // Checked after building the body, so with no network the task is primed but not
                // submitted and the id is not marked pending.
                if (!ServerCommonUtility.isNetworkConnected(dispatcher.manager.context)) {
                    dispatcher.manager.errorReporter.report(dispatcher.manager.callback, 3004, dispatcher.manager.text);
                    break;
                }
                // The same RequestTask object is reused for every request; its id and entity are
                // overwritten just above.
                RequestManager.executor.execute(dispatcher.task);
                dispatcher.manager.pendingTasks.add(dispatcher.task);
                dispatcher.manager.pendingIds.add(id);
                break;
            case 2:
                AudioChunk audioChunk = (AudioChunk) message.obj;
                dispatcher.manager.callback.onSegmentDone(audioChunk.sn);
                if (audioChunk.errNo != 0) {
                    // Server error numbers are shifted by SERVER_ERROR_START to keep them apart
                    // from local codes such as 3004; the id stays pending in this case.
                    dispatcher.manager.errorReporter.report(dispatcher.manager.callback, audioChunk.errNo + SpeechConstants.SERVER_ERROR_START, dispatcher.manager.text);
                    SpeechLogger.logI("get response, err_no: " + audioChunk.errNo + ", error_msg: " + audioChunk.errorMsg);
                    break;
                }
                // A negative idx marks the last chunk; its absolute value is the pending id, so
                // idx -3 removes 3.
                dispatcher.manager.pendingIds.remove(Integer.valueOf(Math.abs(audioChunk.idx)));
                if (audioChunk.idx < 0) {
                    // On the final chunk, length is set to the full text length, e.g. 42 for a
                    // 42-character text.
                    audioChunk.length = dispatcher.manager.text.length();

                }
                dispatcher.manager.callback.onAudioChunk(audioChunk);
                SpeechLogger.logI("get response, sn: " + audioChunk.sn + ", idx: " + audioChunk.idx + ", err_no: " + audioChunk.errNo);
                break;
            case 3:
                // message.obj carries the failed request id and arg1 carries the error code.
                dispatcher.manager.pendingIds.remove(message.obj);
                dispatcher.manager.errorReporter.report(dispatcher.manager.callback, message.arg1, dispatcher.manager.text);
                break;
        }
    }
}

/*
 * Builds encrypted form requests for text-to-speech and dispatches them on a background
 * HandlerThread. start() first creates RequestDispatcherThread, whose looper setup makes a
 * RequestHandler, hands it to the task and callback, and sends message 1 to issue the first
 * request; later calls to start() send message 1 again. setText() must come before start(),
 * because the first request (idx 1) carries the text. reset() clears the text and pending ids and
 * cancels every pending task, so one manager can be reused across sessions.
 */
package com.didi.speechsynthesizer.fortytwoiromk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.didi.speechsynthesizer.analytics.DeviceInfo;
import com.didi.speechsynthesizer.config.RequestConfig;
import com.didi.speechsynthesizer.data.ErrorReporter;
import com.didi.speechsynthesizer.data.RequestCallback;
import com.didi.speechsynthesizer.publicutility.CipherUtil;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class RequestManager {
    /**
     * Static, so every RequestManager in the process shares one worker and requests run one at a
     * time.
     */
    static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Handler handler;
    private RequestConfig config;
    ErrorReporter errorReporter;
    private RequestDispatcherThread dispatcherThread;
    String text;
    Context context;
    RequestCallback callback;
    /**
     * A TreeSet, so ids stay ordered and a duplicate id is stored once.
     */
    Set<Integer> pendingIds;
    ArrayList<RequestTask> pendingTasks;

    public RequestManager(Context context, RequestConfig requestConfig, RequestCallback requestCallback, ErrorReporter errorReporter) {
        this.context = context;
        config = requestConfig;
        callback = requestCallback;
        this.errorReporter = errorReporter;
        reset();
    }

    public void reset() {
        text = "";
        if (pendingIds == null) {
            pendingIds = new TreeSet();
        } else {
            pendingIds.clear();
        }
        if (pendingTasks == null) {
            pendingTasks = new ArrayList();
        } else {
            // Tasks are cancelled before the list is cleared; clearing first would lose the
            // references needed to cancel them.
            cancelAll();
            pendingTasks.clear();
        }
    }

    public void setText(String tex) {
        text = tex;
    }

    public void start() {
        if (dispatcherThread == null) {
            dispatcherThread = new RequestDispatcherThread("RequestDispatcherThread");
            dispatcherThread.start();
        } else {
            // handler is only assigned once the thread's looper is prepared.
            handler.sendEmptyMessage(1);
        }
    }

    public void cancelAll() {
        Iterator iter = pendingTasks.iterator();
        while (iter.hasNext()) {
            RequestTask requestTask = (RequestTask) iter.next();
            requestTask.cancel();
        }
    }

    /**
     * Builds the body for request idx: the first request (idx 1) carries the text, fixed client
     * fields, cuid and all config params, and later requests carry only idx and the session id.
     * The pairs are form-encoded in the chosen charset, then DES-encrypted via CipherUtil. Any
     * failure returns null, which RequestHandler treats as stop.
     */
    final HttpEntity buildRequestBody(int idx, String sessionId) {
        List pairs = new ArrayList();
        pairs.add(new BasicNameValuePair("idx", String.valueOf(idx)));
        String cod = (String) config.getParams().get("cod");
        if (cod == null)
            cod = "utf-8";
        String charsetName = null;
        // cod "0" selects gb18030 and "1" big5; a missing cod or any other value, including
        // "utf-8", gives utf-8.
        if (cod.equals("0")) {
            charsetName = "gb18030";
        } else if (cod.equals("1")) {
            charsetName = "big5";
        } else {
            charsetName = "utf-8";
        }
        if (idx == 1) {
            try {
                pairs.add(new BasicNameValuePair("tex", text));
            } catch (Exception e) {
                errorReporter.report(callback, 2013, text);
                e.printStackTrace();
                return null;
            }
            pairs.add(new BasicNameValuePair("ctp", "10"));
            pairs.add(new BasicNameValuePair("cuid", DeviceInfo.getSystemInfo(context)));

            pairs.add(new BasicNameValuePair("ver", "2.0.14.5"));
            pairs.add(new BasicNameValuePair("pdt", "30002"));
            pairs.addAll(toNameValuePairs(config.getParams()));
        } else {
            pairs.add(new BasicNameValuePair("sn", sessionId));
        }
        // Log.DEBUG is 3, so this runs at VERBOSE or DEBUG level, and it logs the text and every
        // param in the clear.
        if (SpeechLogger.getLogLevel() <= Log.DEBUG) {
            StringBuffer printRequest = new StringBuffer();
            Iterator iter = pairs.iterator();
            while (iter.hasNext()) {
                NameValuePair pair = (NameValuePair) iter.next();
                printRequest.append(pair.getName() + "=" + pair.getValue()).append(",\n");
            }
            SpeechLogger.logE("request params: " + printRequest);
        }

        HttpEntity httpEntity = null;
        try {
            httpEntity = new ByteArrayEntity(CipherUtil.encrypt("DES", "DES/ECB/PKCS5Padding",
                    CipherUtil.getDESKey(), null, EntityUtils.toByteArray(new UrlEncodedFormEntity(pairs, charsetName))));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpEntity;
    }


    private List<NameValuePair> toNameValuePairs(Map<String, String> params) {
        List<NameValuePair> nameValuePairs = new ArrayList();
        // Pair order follows the map's iteration order.
        for (String key : params.keySet()) {
            nameValuePairs.add(new BasicNameValuePair(key, params.get(key)));
        }
        return nameValuePairs;
    }

    class RequestDispatcherThread extends HandlerThread {
        /**
         * The handler reaches all shared session state through this reference.
         */
        final RequestManager manager = RequestManager.this;
        final RequestTask task;

        public RequestDispatcherThread(String name) {
            super(name);
            // Built on the thread that calls start(), before the looper exists, so its handler is
            // attached later in onLooperPrepared.
            task = new RequestTask(context, config.userAgent);
            SpeechLogger.logD("RequestDispatcherThread---create");

        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            handler = new RequestHandler(this, getLooper());
            task.setHandler(handler);
            // The task and the callback share this handler, so all messages go through one queue.
            callback.setHandler(handler);
            // Queues the first request once the handler exists, which is why start() only sends
            // message 1 itself after the first call.
            handler.sendEmptyMessage(1);
        }
    }
}

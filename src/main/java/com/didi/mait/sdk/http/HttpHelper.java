/*
 * Sends JSON POST requests off the caller's thread and reports each outcome through a Callback.
 * postJson turns the body into bytes with Gson on the calling thread, then queues the network work
 * on one shared daemon thread, so requests run one at a time in the order they were posted. The
 * worker writes the bytes, reads the reply through read, and calls the callback on that worker
 * thread, not on the caller's thread.
 */
package com.didi.mait.sdk.http;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain HTTP for the bundle manager. Requests run one after another on a background thread, so a
 * caller on the main thread never blocks.
 */
public class HttpHelper {

    public interface Callback {
        void onSuccess(String response);

        void onFailure(Exception e);
    }

    /**
     * Used for both connecting and reading. A stalled request waits at most 15 seconds to connect
     * and 15 seconds per read before it fails and frees the single worker.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * One thread serves all requests, so a slow request delays every later one. The thread is a
     * daemon, so a queued request does not keep the process from exiting.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "mait-http");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * POSTs body as JSON to url with the given headers. A 2xx answer goes to callback.onSuccess
     * with the response text; any other answer or an I/O error goes to onFailure. callback may be
     * null.
     */
    public static void postJson(final String url, final Map<String, String> headers, final Map<String, Object> body, final Callback callback) {
        // The body is serialized before it is queued, so a Gson exception reaches the caller
        // directly instead of going to onFailure. Changes made to body after this call do not
        // change what is sent.
        final byte[] payload = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        EXECUTOR.execute(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setConnectTimeout(TIMEOUT_MS);
                conn.setReadTimeout(TIMEOUT_MS);
                conn.setDoOutput(true);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        conn.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                // Fixed-length mode sends a Content-Length header and streams the bytes without
                // buffering them. It has to be set before getOutputStream is called.
                conn.setFixedLengthStreamingMode(payload.length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(payload);
                }
                int code = conn.getResponseCode();
                // Codes below 400 are read from the input stream and all others from the error
                // stream. For example, a 404 reply body becomes the failure message "HTTP 404:
                // <body>".
                String response = read(code < 400 ? conn.getInputStream() : conn.getErrorStream());
                if (callback != null) {
                    if (code >= 200 && code < 300) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFailure(new IOException("HTTP " + code + ": " + response));
                    }
                }
            } catch (Exception e) {
                // Every exception on the worker lands here, including a bad URL, a timeout, or an
                // exception thrown by onSuccess itself, and it goes to onFailure. With a null
                // callback the exception is dropped.
                if (callback != null) {
                    callback.onFailure(e);
                }
            } finally {
                if (conn != null) {
                    // Runs on every path, so the connection is released whether the request
                    // succeeds or fails.
                    conn.disconnect();
                }
            }
        });
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it. A null stream, which getErrorStream can
     * return when there is no body, gives an empty string.
     */
    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}

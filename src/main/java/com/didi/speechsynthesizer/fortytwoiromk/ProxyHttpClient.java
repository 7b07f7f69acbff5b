/*
 * Apache DefaultHttpClient subclass that applies default connect and socket timeouts from
 * SpeechConstants, an 8192-byte socket buffer, an optional user agent and no Expect: 100-continue.
 * Its leakTrace field marks whether close() has run: it is non-null from construction until
 * close() shuts the connection manager down, and finalize() logs it if the client is collected
 * unclosed. The context and listener constructor arguments are not read by the code.
 */
package com.didi.speechsynthesizer.fortytwoiromk;

import android.content.Context;
import android.text.TextUtils;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class ProxyHttpClient extends DefaultHttpClient {
    private RuntimeException leakTrace;

    public ProxyHttpClient(Context context) {
        this(context, null, null);
    }

    public ProxyHttpClient(Context context, HttpClientListener listener) {
        this(context, null, listener);
    }

    public ProxyHttpClient(Context context, String userAgent, HttpClientListener listener) {
        // Created eagerly so finalize() can tell an unclosed client from a closed one.
        leakTrace = new IllegalStateException("ProxyHttpClient created and never closed");
        getParams().setParameter("http.connection.timeout", SpeechConstants.DEFAULT_CONNECTION_TIMEOUT);
        getParams().setParameter("http.socket.timeout", SpeechConstants.DEFAULT_SO_TIMEOUT);

        HttpConnectionParams.setSocketBufferSize(getParams(), 8192);
        // Null or empty user agents leave the library default in place.
        if (!TextUtils.isEmpty(userAgent)) {
            HttpProtocolParams.setUserAgent(getParams(), userAgent);
        }
    }

    @Override
    protected void finalize()
            throws Throwable {
        super.finalize();
        // Only clients that were never closed reach this log.
        if (leakTrace != null)
            SpeechLogger.logE("Leak found" + leakTrace.toString());
    }

    public void close() {
        // Clearing leakTrace makes a second close() a no-op and silences the finalize() log.
        if (leakTrace != null) {
            getConnectionManager().shutdown();
            leakTrace = null;
        }
    }


    @Override
    protected HttpParams createHttpParams() {
        // AbstractHttpClient builds its params through this method the first time getParams() is
        // used, so the constructor's settings are applied on top of these.
        HttpParams params = super.createHttpParams();
        HttpProtocolParams.setUseExpectContinue(params, false);
        return params;
    }
}

/*
 * Checks that ProxyHttpClient fills its HttpParams with the SpeechConstants connection and socket
 * timeouts, an 8192-byte socket buffer, expect-continue off and the user agent it was given. It
 * also checks that close() shuts the connection manager down only once, however often it is
 * called. With the single-argument constructor, the user agent keeps a value starting with
 * "Apache-HttpClient".
 */
package com.didi.speechsynthesizer.fortytwoiromk;

import static org.apache.http.params.HttpConnectionParams.*;
import static org.apache.http.params.HttpProtocolParams.*;
import static org.junit.Assert.*;

import com.didi.speechsynthesizer.config.SpeechConstants;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.conn.BasicClientConnectionManager;
import org.apache.http.params.HttpParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProxyHttpClientTest {

    @Test
    public void setsTimeoutsBufferAndAgentAndShutsDownOnce() {
        // Uses a one-element array so the anonymous manager below can increment a counter captured
        // from this method.
        int[] shutdowns = {0};
        ProxyHttpClient client = new ProxyHttpClient(RuntimeEnvironment.getApplication(), "tts-agent", null) {
            // Overriding the factory swaps in a manager that only counts shutdown calls, so
            // close() can be observed without a real connection pool.
            protected ClientConnectionManager createClientConnectionManager() {
                return new BasicClientConnectionManager() {
                    public void shutdown() {
                        shutdowns[0]++;
                    }
                };
            }
        };
        HttpParams params = client.getParams();
        assertEquals(SpeechConstants.DEFAULT_CONNECTION_TIMEOUT, getConnectionTimeout(params));
        assertEquals(SpeechConstants.DEFAULT_SO_TIMEOUT, getSoTimeout(params));
        assertEquals(8192, getSocketBufferSize(params));
        assertFalse(useExpectContinue(params));
        assertEquals("tts-agent", getUserAgent(params));
        client.close();
        // The second close must not reach shutdown again; the count has to stay at 1.
        client.close();
        assertEquals(1, shutdowns[0]);

        // No agent argument is given here, so the assertion only needs the default agent prefix.
        String agent = getUserAgent(new ProxyHttpClient(RuntimeEnvironment.getApplication()).getParams());
        assertTrue(agent, agent.startsWith("Apache-HttpClient"));
    }
}

/*
 * Drives the HttpStatReporter report methods against a local MockWebServer that acts as both HTTPS
 * proxy and stat endpoint, then reads the POSTs back to check their headers and JSON bodies. setUp
 * installs the proxy, a socket factory that trusts the server's generated certificate and a fixed
 * user agent. tearDown restores the JVM-wide proxy and factory so later tests are unaffected.
 * nextPost skips tunnel CONNECTs and checks the fields common to every event; the tests then
 * compare each event's attrs or confirm that filtered calls post nothing.
 */
package com.didi.mait.sdk.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static com.didi.mait.sdk.track.HttpStatReporter.*;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.util.*;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.*;

import okhttp3.mockwebserver.*;
import okhttp3.tls.*;

/** The JVM's default proxy points at a local server that ends the HTTPS tunnel to the stat URL. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HttpStatReporterTest {

    private final MockWebServer server = new MockWebServer();
    private ProxySelector oldProxy;
    private SSLSocketFactory oldFactory;

    @Before
    public void setUp() throws IOException {
        // The certificate names stats.example, so the hostname check for the stat URL passes
        // although the connection really ends at the local server.
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("stats.example").build();
        // True makes the server a tunnelling proxy: it reads plain requests until a response's
        // socket policy says to upgrade, then speaks TLS with this factory.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), true);
        server.setDispatcher(new Dispatcher() { // a tunnel may be reused, so no fixed queue
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A CONNECT answer switches the connection to TLS once it is sent; every request
                // inside the tunnel gets an empty JSON object as its body.
                return "CONNECT".equals(request.getMethod())
                        ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
                        : new MockResponse().setBody("{}");
            }

            // peek gives the socket policy before each request of the tunnel phase; answering
            // upgrade ends that phase after the CONNECT on each new connection.
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        server.start();
        oldProxy = ProxySelector.getDefault();
        // Every connection then goes through the server as a proxy, whatever host the URL names.
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress(server.getHostName(), server.getPort())));
        oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Default HTTPS connections trust only the generated certificate from here until tearDown.
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(cert.certificate()).build().sslSocketFactory());
        Mait.userAgent = "test-ua";
    }

    @After
    public void tearDown() throws IOException {
        ProxySelector.setDefault(oldProxy);
        HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
        server.shutdown();
    }

    /** The next POST to the stat URL, its headers and common fields checked. */
    private JsonObject nextPost() throws InterruptedException {
        RecordedRequest request;
        do {
            // A null means no request came within ten seconds, and the assertion fails with its
            // message.
            request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull("no POST arrived", request);
        } while ("CONNECT".equals(request.getMethod()));
        // One string covers method, Host, path, content type and referer, so a failure shows them
        // all side by side.
        assertEquals("POST stats.example /golden/stat application/json https://stats.example", request.getMethod() + " "
                + request.getHeader("Host") + " " + request.getPath() + " " + request.getHeader("Content-Type") + " "
                + request.getHeader("referer"));
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        // pn, ua and ot are the same for every event; ua comes from Mait.userAgent set in setUp.
        assertEquals("mait_tracker test-ua android", body.get("pn").getAsString() + " " + body.get("ua").getAsString()
                + " " + body.get("ot").getAsString());
        return body;
    }

    private static BundleConfig.Module module(long id, String version) {
        BundleConfig.Module m = new BundleConfig.Module();
        m.id = id;
        m.version = version;
        return m;
    }

    private static BundleConfig config(String version, BundleConfig.Module... modules) {
        BundleConfig config = new BundleConfig();
        config.version = version;
        config.modules = List.of(modules);
        return config;
    }

    @Test
    public void eachReportPostsItsBody() throws InterruptedException {
        BundleConfig old = config("1.0");
        BundleConfig cur = config("2.0", module(3, "1.0"), module(7, "2.1"));
        BundleConfig.Module m = module(3, "1.0");
        // The second-to-last argument is 1 in every call here; the skipped-report test shows that
        // 0 or 2 there sends nothing.
        reportInit("a", "6", 1, 0);
        reportLocalInstall("a", "6", old, cur, -5, 1, 0);
        reportRemoteDownload("a", "6", null, 1, 0);
        reportRemoteInstall("a", "6", old, cur, 0, 1, 0);
        reportCurConfig("a", "6", old, 1, 0);
        reportLoad("a", "6", cur, "https://page", null, 1, 0);
        reportModuleInstall("a", "6", cur, m, -2, 1, 0);
        reportModuleDownload("a", "6", "2.0", m, false, 1, 0);
        reportModuleCancelInstall("a", "6", cur, m, 1, 0);

        // Lenient JSON: event -> its attrs besides app_id and native_version.
        String v2 = "static_version:'2.0'", m3 = "module_id:3,module_version:'1.0'";
        // Each entry is the attrs one event should carry: a null config or module reads as empty
        // strings and module id 0, a null or false result as status -1, and remote_install lists
        // modules as id:version joined by commas, e.g. 3:1.0,7:2.1.
        Map<String, String> expected = new HashMap<>(Map.of("init", "", "local_install", v2 + ",status:-5",
                "remote_download", "static_version:'',modules:'',status:-1",
                "remote_install", v2 + ",modules:'3:1.0,7:2.1',status:0", "cur_config", "static_version:'1.0'",
                "load", v2 + ",module_id:0,module_version:'',status:-1,url:'https://page'", "module_install", v2 + "," + m3 + ",status:-2",
                "module_download", v2 + "," + m3 + ",status:-1", "module_cancel_install", v2 + "," + m3));
        for (int i = 0; i < 9; i++) {
            JsonObject body = nextPost();
            // Removing each event from the map means a duplicate or unknown event fails the
            // assertNotNull below.
            String event = body.get("e").getAsString().substring("tech_mait_sdk_".length());
            String rest = expected.remove(event);
            assertNotNull(event, rest);
            // attrs is itself a JSON string; parsing both sides compares them as JSON objects, so
            // key order and quoting style don't matter.
            assertEquals(event, JsonParser.parseString("{app_id:a,native_version:'6'" + (rest.isEmpty() ? "" : ",") + rest + "}"),
                    JsonParser.parseString(body.get("attrs").getAsString()));
            assertFalse(event, body.has("url")); // url is an event parameter, inside attrs
        }
    }

    @Test
    public void skippedReportsSendNothing() throws InterruptedException {
        // Each of these is dropped: second-to-last argument 0 or 2, local install status -100 or
        // -101, or remote install status -121 even with 1.
        reportInit("a", "6", 0, 0);
        reportLocalInstall("a", "6", null, null, 0, 2, 0);
        reportLocalInstall("a", "6", null, null, -100, 1, 0);
        reportLocalInstall("a", "6", null, null, -101, 1, 0);
        reportRemoteDownload("a", "6", null, 0, 0);
        reportRemoteInstall("a", "6", null, null, 0, 0, 0);
        reportRemoteInstall("a", "6", null, null, -121, 1, 0);
        reportCurConfig("a", "6", null, 0, 0);
        reportLoad("a", "6", null, "https://page", null, 0, 0);
        reportModuleInstall("a", "6", null, null, 0, 0, 0);
        reportModuleDownload("a", "6", "2.0", null, true, 0, 0);
        reportModuleCancelInstall("a", "6", null, null, 0, 0);
        // Posts go out one at a time in call order, so this one comes first if nothing leaked.
        reportCurConfig("sentinel", "6", null, 1, 0);
        assertEquals("\"sentinel\"", JsonParser.parseString(nextPost().get("attrs").getAsString())
                .getAsJsonObject().get("app_id").toString());
        assertEquals("", formatModules(config("2.0")));
    }
}

/*
 * Starts a local JDK HttpServer on a free loopback port and calls the SDK network bridges against
 * it. The tests check bodies, status codes and the static NetworkBridge.a map, which links each
 * connection to the input stream handed out for it. The HttpURLConnection, Apache HttpClient,
 * socket, ConnectivityManager, NetworkInfo and WebView bridges are covered. The HttpClient and
 * socket-and-connectivity tests then name SDKs in "safedk.off" and expect a "Network access
 * denied" error or a no-network answer. The server is created in @Before and stopped in @After,
 * which also clears the JVM-wide property.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.safedk.android.internal.f;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.SocketFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkBridgesTest {
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Routing: "/echo" returns the request body and every other path returns "catch".
            // "/missing" still sends its body, but with status 404, which
            // HttpURLConnection.getInputStream turns into a FileNotFoundException.
            byte[] body = exchange.getRequestURI().getPath().equals("/echo")
                    ? exchange.getRequestBody().readAllBytes() : "catch".getBytes(StandardCharsets.UTF_8);
            // Passing the exact body length sends a Content-Length; with HttpServer a length of 0
            // would switch to chunked encoding.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange ends the response so the client's read completes.
            exchange.close();
        });
        server.start();
        // The real port is read back after start, because the server was bound to port 0.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("safedk.off");
    }

    private HttpURLConnection open(String path) throws IOException {
        return (HttpURLConnection) new URL(base + path).openConnection();
    }

    @Test
    public void bodyStreamIsTrackedUntilDisconnect() throws Exception {
        HttpURLConnection pushwoosh = open("/fish");
        InputStream in = PushwooshNetworkBridge.urlConnectionGetInputStream(pushwoosh);
        assertEquals("catch", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        // The map is expected to hold the very stream object the caller received.
        assertSame(in, NetworkBridge.a.get(pushwoosh));

        HttpURLConnection firebase = open("/fish");
        InputStream firebaseIn = FirebaseAuthenticationNetworkBridge.urlConnectionGetInputStream(firebase);
        // The Firebase bridge is expected to return an instance of f that still yields the full
        // body.
        assertTrue(firebaseIn instanceof f);
        assertEquals("catch", new String(firebaseIn.readAllBytes(), StandardCharsets.UTF_8));
        assertSame(firebaseIn, NetworkBridge.a.get(firebase));

        // The Pushwoosh disconnect bridge is used for both connections, so removal from the shared
        // map is expected to work whichever bridge opened the stream.
        PushwooshNetworkBridge.httpUrlConnectionDisconnect(pushwoosh);
        PushwooshNetworkBridge.httpUrlConnectionDisconnect(firebase);
        assertFalse(NetworkBridge.a.containsKey(pushwoosh));
        assertFalse(NetworkBridge.a.containsKey(firebase));
    }

    @Test
    public void failedBodyIsThrownToTheCaller() throws Exception {
        HttpURLConnection pushwoosh = open("/missing");
        try {
            PushwooshNetworkBridge.urlConnectionGetInputStream(pushwoosh);
            fail();
        } catch (FileNotFoundException expected) {
        }
        // A failed open is expected to leave no entry in the map.
        assertFalse(NetworkBridge.a.containsKey(pushwoosh));
        try {
            FirebaseAuthenticationNetworkBridge.urlConnectionGetInputStream(open("/missing"));
            fail();
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void responseCodesComeBackForSuccessAndErrors() throws Exception {
        assertEquals(200, PushwooshNetworkBridge.httpUrlConnectionGetResponseCode(open("/fish")));
        // The response-code bridge returns 404 as a value, where the input-stream bridge throws
        // for the same path.
        assertEquals(404, PushwooshNetworkBridge.httpUrlConnectionGetResponseCode(open("/missing")));
        assertEquals(200, FirebaseAuthenticationNetworkBridge.httpUrlConnectionGetResponseCode(open("/fish")));
        assertEquals(404, FirebaseAuthenticationNetworkBridge.httpUrlConnectionGetResponseCode(open("/missing")));
    }

    @Test
    public void outputStreamSendsTheBody() throws Exception {
        // Runs the same flow through each bridge: true for Pushwoosh, then false for Firebase.
        for (boolean pushwoosh : new boolean[] {true, false}) {
            HttpURLConnection connection = open("/echo");
            // setDoOutput must come before getOutputStream, which otherwise throws
            // ProtocolException.
            connection.setDoOutput(true);
            try (OutputStream out = pushwoosh ? PushwooshNetworkBridge.urlConnectionGetOutputStream(connection)
                    : FirebaseAuthenticationNetworkBridge.urlConnectionGetOutputStream(connection)) {
                out.write("net".getBytes(StandardCharsets.UTF_8));
            }
            // The echo must return all three bytes, showing the bridge's stream carried the whole
            // request body.
            assertEquals("net", new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void httpClientExecutesOnlyWhileNetworkIsOn() throws Exception {
        // Plain HTTP only: android-all holds older org.apache.http.conn.ssl classes than httpclient's.
        Registry<ConnectionSocketFactory> http = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory()).build();
        // createMinimal with a basic manager uses a single connection, so each response must be
        // consumed before the next request can lease it.
        try (CloseableHttpClient client = HttpClients.createMinimal(new BasicHttpClientConnectionManager(http))) {
            HttpResponse insights = AmazonInsightsNetworkBridge.httpClientExecute(client, new HttpGet(base + "/fish"));
            assertEquals("catch", EntityUtils.toString(insights.getEntity()));
            HttpResponse login = LoginwithAmazonNetworkBridge.httpClientExecute(client, new HttpGet(base + "/missing"));
            assertEquals(404, login.getStatusLine().getStatusCode());
            // Releases the one connection held by BasicHttpClientConnectionManager; otherwise the
            // next execute would find it still leased.
            EntityUtils.consume(login.getEntity());

            // The Insights entry turns off only its network feature while the Login entry turns
            // off the whole SDK, and both are expected to refuse with the same IOException
            // message.
            System.setProperty("safedk.off", "com.amazon.insights:network,com.amazon.identity.auth");
            for (boolean insightsBridge : new boolean[] {true, false}) {
                try {
                    if (insightsBridge) {
                        AmazonInsightsNetworkBridge.httpClientExecute(client, new HttpGet(base + "/fish"));
                    } else {
                        LoginwithAmazonNetworkBridge.httpClientExecute(client, new HttpGet(base + "/fish"));
                    }
                    fail();
                } catch (IOException e) {
                    assertEquals("Network access denied", e.getMessage());
                }
            }
        }
    }

    @Test
    public void socketsAndConnectivityAnswerFromAndroidOrSayNoNetwork() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The default factory gives an unconnected socket, which try-with-resources closes.
        try (Socket socket = LoginwithAmazonNetworkBridge.socketFactoryCreateSocket(SocketFactory.getDefault())) {
            assertFalse(socket.isConnected());
        }
        // assertSame shows that the bridge passes Android's own NetworkInfo object through while
        // the network is on.
        assertSame(connectivity.getActiveNetworkInfo(), LoginwithAmazonNetworkBridge.connectivityManagerGetActiveNetworkInfo(connectivity));
        NetworkInfo info = AmazonInsightsNetworkBridge.connectivityManagerGetActiveNetworkInfo(connectivity);
        // Robolectric's default active network reports available and connected, so all three
        // on-state checks are true.
        assertTrue(AmazonInsightsNetworkBridge.networkInfoIsAvailable(info));
        assertTrue(AmazonInsightsNetworkBridge.networkInfoIsConnected(info));
        assertTrue(AmazonInsightsNetworkBridge.networkInfoIsConnectedOrConnecting(info));

        // Reuses info obtained while on, so the false answers below come from the switch rather
        // than from the NetworkInfo object.
        System.setProperty("safedk.off", "com.amazon.identity.auth:network,com.amazon.insights:network");
        try {
            LoginwithAmazonNetworkBridge.socketFactoryCreateSocket(SocketFactory.getDefault());
            fail();
        } catch (IOException expected) {
        }
        // Off, both SDKs are expected to see no active network at all.
        assertNull(LoginwithAmazonNetworkBridge.connectivityManagerGetActiveNetworkInfo(connectivity));
        assertNull(AmazonInsightsNetworkBridge.connectivityManagerGetActiveNetworkInfo(connectivity));
        assertFalse(AmazonInsightsNetworkBridge.networkInfoIsAvailable(info));
        assertFalse(AmazonInsightsNetworkBridge.networkInfoIsConnected(info));
        assertFalse(AmazonInsightsNetworkBridge.networkInfoIsConnectedOrConnecting(info));
    }

    @Test
    public void webViewsLoadWhatTheyAreGiven() {
        WebView gameCircle = new WebView(RuntimeEnvironment.getApplication());
        // Robolectric's WebView fetches nothing; the shadow only records the URL, showing the
        // bridge passes it through unchanged.
        AmazonGameCircleNetworkBridge.webviewLoadUrl(gameCircle, base + "/board");
        assertEquals(base + "/board", shadowOf(gameCircle).getLastLoadedUrl());

        WebView pushwoosh = new WebView(RuntimeEnvironment.getApplication());
        PushwooshNetworkBridge.webviewLoadUrl(pushwoosh, base + "/inbox");
        assertEquals(base + "/inbox", shadowOf(pushwoosh).getLastLoadedUrl());
        PushwooshNetworkBridge.webviewLoadDataWithBaseURL(pushwoosh, base, "<p>hi</p>", "text/html", "utf-8", null);
        // The shadow records the arguments of the last loadDataWithBaseURL call, so the data
        // string can be compared directly.
        assertEquals("<p>hi</p>", shadowOf(pushwoosh).getLastLoadDataWithBaseURL().data);
    }
}

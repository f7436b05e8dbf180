/*
 * Static helpers that stand in for URLConnection calls made under the "com.google.firebase.auth"
 * tag. Each one makes the real call on the target, logs the URL, and hands the resulting stream or
 * response to CreativeInfoManager.a with that tag. The stream methods return whatever that call
 * gives back. The response-code method only hands over the body for success codes.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class FirebaseAuthenticationNetworkBridge {

    /**
     * Headers are fetched before the input stream, and the caller receives the stream returned by
     * CreativeInfoManager.a rather than the one taken from target.
     */
    public static InputStream urlConnectionGetInputStream(URLConnection target) throws IOException {
        Logger.d("FirebaseAuthenticationNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FirebaseAuthenticationNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        String url = target.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream: " + url);
        Map<String, List<String>> headers = target.getHeaderFields();
        InputStream inputStream = target.getInputStream();
        inputStream = CreativeInfoManager.a("com.google.firebase.auth", url, inputStream, headers);
        // Registration in NetworkBridge.a, keyed by the connection, happens only when target is an
        // HttpURLConnection and the returned stream is an f. Any other combination returns the
        // stream as it is.
        if (target instanceof HttpURLConnection && inputStream instanceof f) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + target + " and stream: " + inputStream);
            f safeDKInputStream = (f) inputStream;
            HttpURLConnection httpUrlConnection = (HttpURLConnection)target;
            // associate the connection with its wrapping stream
            NetworkBridge.a.put(httpUrlConnection, safeDKInputStream);
            safeDKInputStream.a(httpUrlConnection);
        }
        return inputStream;
    }

    /**
     * The stream is taken from target first, then its URL is read, and the stream is passed on
     * with the same tag.
     */
    public static OutputStream urlConnectionGetOutputStream(URLConnection target) throws IOException {
        Logger.d("FirebaseAuthenticationNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FirebaseAuthenticationNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        OutputStream outputStream = target.getOutputStream();
        String url = target.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);
        return CreativeInfoManager.a("com.google.firebase.auth", url, outputStream);
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection target) throws IOException {
        Logger.d("FirebaseAuthenticationNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FirebaseAuthenticationNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int responseCode = target.getResponseCode();
        // Codes outside 200 to 299, such as 302 or 404, return at once without opening the body. A
        // 204 reaches the read below.
        if (responseCode < HttpURLConnection.HTTP_OK || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
            return responseCode;
        }
        String url = target.getURL().toString();
        Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
        InputStream inputStream = target.getInputStream();
        Map<String, List<String>> headers = target.getHeaderFields();
        // The value returned here is discarded, so the caller gets only the code and never the
        // stream opened on this path.
        CreativeInfoManager.a("com.google.firebase.auth", url, inputStream, headers);
        return responseCode;
    }
}

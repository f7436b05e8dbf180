/*
 * Intercepts network and WebView calls for the com.arellomobile.android.push package name,
 * reporting each to CreativeInfoManager, and for WebViews also to SafeDKWebAppInterface, around
 * the real platform call. Streams returned by CreativeInfoManager.a replace the originals. The
 * shared map NetworkBridge.a links an HttpURLConnection to its f stream.
 * urlConnectionGetInputStream adds that pair, and httpUrlConnectionDisconnect removes it and calls
 * a() on the stream, so the input stream must have been fetched through this bridge for disconnect
 * to find it.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.AdNetworkConfiguration;
import com.safedk.android.analytics.brandsafety.creatives.AdNetworkDiscovery;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.SafeDKWebAppInterface;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class PushwooshNetworkBridge {
    public static void httpUrlConnectionDisconnect(HttpURLConnection targetInstance) {
        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");

        // Everything in this cleanup, including a failing a(), is swallowed so the real disconnect
        // below always runs; a connection with no entry simply skips a().
        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            f safeDKInputStream = NetworkBridge.a.remove(targetInstance);
            if (safeDKInputStream != null) {
                safeDKInputStream.a();
            }
        }catch (Throwable e) {
        }

        targetInstance.disconnect();
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {

        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        int responseCode = targetInstance.getResponseCode();

        // Only 2xx codes are reported: 200 and 204 pass, while 304 or 404 skip reporting; the code
        // is returned unchanged either way.
        if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
            String urlString = targetInstance.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url="+urlString);
            // The body stream opened here is only handed to CreativeInfoManager, not returned; an
            // IOException from opening it propagates to the caller.
            CreativeInfoManager.a("com.arellomobile.android.push", urlString, targetInstance.getInputStream(), targetInstance.getHeaderFields());
        }

        return responseCode;
    }

    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {

        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        final String urlString = targetInstance.getURL().toString();

        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + urlString);

        // Headers are read before the body stream so they can be passed to CreativeInfoManager.a
        // along with it.
        Map<String, List<String>> headerFields = targetInstance.getHeaderFields();
        InputStream inputStream = null;

        // A failure to open the body is logged and rethrown to the caller, so nothing is tagged.
        try {
            inputStream = targetInstance.getInputStream();
        }catch (Throwable e) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + e.getMessage());
            throw e;
        }

        inputStream = CreativeInfoManager.a("com.arellomobile.android.push", urlString, inputStream, headerFields);

        // Only when the returned stream is an f on an HTTP connection is it recorded in
        // NetworkBridge.a and given the connection, which lets a later httpUrlConnectionDisconnect
        // find it; any other stream is returned without tracking.
        if (targetInstance instanceof HttpURLConnection && inputStream instanceof f) {

            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + targetInstance + " and stream: " + inputStream);

            f safeDKInputStream = (f) inputStream;
            HttpURLConnection targetHttpURLConnection = (HttpURLConnection) targetInstance;
            NetworkBridge.a.put(targetHttpURLConnection, safeDKInputStream);
            safeDKInputStream.a(targetHttpURLConnection);
        }

        return inputStream;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws IOException {

        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        // The stream is opened before the URL is read, so an IOException here leaves nothing
        // reported.
        OutputStream outputStream = targetInstance.getOutputStream();
        String urlString = targetInstance.getURL().toString();

        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + urlString);

        outputStream = CreativeInfoManager.a("com.arellomobile.android.push", urlString, outputStream);

        return outputStream;
    }

    public static void webviewLoadDataWithBaseURL(WebView targetInstance, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {

        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        Logger.d("SafeDKNetwork", "webviewLoadDataWithBaseURL: " + baseUrl + ", WebView address : " + targetInstance.toString());
        // Reporting to CreativeInfoManager and SafeDKWebAppInterface happens before the real load,
        // using the unchanged arguments.
        CreativeInfoManager.a(baseUrl, data, targetInstance, "com.arellomobile.android.push");
        SafeDKWebAppInterface.a("com.arellomobile.android.push", targetInstance, data);
        targetInstance.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public static void webviewLoadUrl(WebView targetInstance, String url) {

        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url + ", WebView address : " + targetInstance.toString());
        // The request is always logged through NetworkBridge, but CreativeInfoManager receives the
        // URL as a loaded resource only when a discovery exists for the package and its
        // configuration enables USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION.
        NetworkBridge.logWebviewLoadURLRequest("com.arellomobile.android.push", targetInstance, url);
        AdNetworkDiscovery discovery = CreativeInfoManager.g("com.arellomobile.android.push");
        if (discovery != null && discovery.d().b(AdNetworkConfiguration
                .USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION)) {
            CreativeInfoManager.a(url, "com.arellomobile.android.push", targetInstance, "com.arellomobile.android.push");
        }
        SafeDKWebAppInterface.a("com.arellomobile.android.push", targetInstance, url);
        targetInstance.loadUrl(url);
    }
}

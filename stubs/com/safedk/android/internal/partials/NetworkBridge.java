// Stand-in for the SafeDK runtime's network gate (not served by any registry): the network
// capability of the safedk.off setting, and the requests it logs.
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkBridge {
    // Each HTTP connection whose body is being read, with its tracked stream.
    public static final Map<HttpURLConnection, f> a = new ConcurrentHashMap<>();

    public static boolean isNetworkEnabled(String sdk) {
        return DexBridge.isCapabilityEnabled(sdk, "network");
    }

    public static void logWebviewLoadURLRequest(String sdk, WebView webView, String url) {
        Logger.d("SafeDKNetwork", sdk + " WebView " + webView + " loads " + url);
    }

    public static void monitorRequest(String sdk, long startMillis, String url) {
        Logger.d("SafeDKNetwork", sdk + " request " + url + " took " + (System.currentTimeMillis() - startMillis) + " ms");
    }
}

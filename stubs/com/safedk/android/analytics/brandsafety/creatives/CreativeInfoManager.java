// Stand-in for SafeDK's ad-creative tracking (an ad service, not rebuilt): hands back the streams it
// is given, wrapping input streams in the tracked stream f, and knows no ad network.
package com.safedk.android.analytics.brandsafety.creatives;

import android.webkit.WebView;

import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class CreativeInfoManager {
    public static FileOutputStream a(String sdk, String path, FileOutputStream stream) {
        Logger.d("SafeDKCreatives", sdk + " writes " + path);
        return stream;
    }

    public static OutputStream a(String sdk, String url, OutputStream stream) {
        Logger.d("SafeDKCreatives", sdk + " sends to " + url);
        return stream;
    }

    public static InputStream a(String sdk, String url, InputStream stream, Map<String, List<String>> headers) {
        Logger.d("SafeDKCreatives", sdk + " reads " + url);
        return stream == null ? null : new f(stream);
    }

    public static void a(String url, String detail, WebView webView, String sdk) {
        Logger.d("SafeDKCreatives", sdk + " resource loaded in " + webView + ": " + url);
    }

    public static AdNetworkDiscovery g(String sdk) {
        return null;
    }
}

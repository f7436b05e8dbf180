/*
 * Wraps a WebView.loadUrl call under the fixed package string "com.amazon.ags". It logs the
 * request, reports it to NetworkBridge, and passes the URL to CreativeInfoManager when that
 * package's configuration flag is set. It then hands the URL to SafeDKWebAppInterface and only
 * then loads it.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.AdNetworkConfiguration;
import com.safedk.android.analytics.brandsafety.creatives.AdNetworkDiscovery;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.SafeDKWebAppInterface;
import com.safedk.android.utils.Logger;

public class AmazonGameCircleNetworkBridge {

    public static void webviewLoadUrl(WebView targetInstance, String url) {
        Logger.d("AmazonGameCircleNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AmazonGameCircleNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url + ", WebView address : " + targetInstance.toString());

        NetworkBridge.logWebviewLoadURLRequest("com.amazon.ags", targetInstance, url);

        // A null discovery skips only the CreativeInfoManager step. Logging, the interface call
        // and the load still happen.
        AdNetworkDiscovery discovery = CreativeInfoManager.g("com.amazon.ags");
        if (discovery != null) {
            if (discovery.d().b(AdNetworkConfiguration
                    .USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION)) {
                CreativeInfoManager.a(url, "com.amazon.ags",
                        targetInstance, "com.amazon.ags");
            }
        }

        SafeDKWebAppInterface.a("com.amazon.ags", targetInstance, url);

        // The real load runs last, so every hook above sees the URL before the page starts.
        // targetInstance must be non-null, because the second log line already calls toString on
        // it.
        targetInstance.loadUrl(url);
    }
}

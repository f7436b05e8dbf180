// Stand-in for SafeDK's ad-creative WebView tracking (an ad service, not rebuilt): logs what a
// WebView is given to load.
package com.safedk.android.internal;

import android.webkit.WebView;

import com.safedk.android.utils.Logger;

public class SafeDKWebAppInterface {
    public static void a(String sdk, WebView webView, String urlOrData) {
        Logger.d("SafeDKWebApp", sdk + " loads into " + webView + ": " + urlOrData);
    }
}

/*
 * Wraps connectivity queries and HTTP execution for a fixed package key, running each only when
 * network access is enabled for that key. With access off, the active-network lookup gives null,
 * the status checks report false, and request execution throws IOException, so callers behave as
 * if offline. Executed requests are timed and reported with their URL once the response comes
 * back.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.safedk.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public class AmazonInsightsNetworkBridge {

    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(final ConnectivityManager targetInstance) {
        Logger.d("AmazonInsightsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AmazonInsightsNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
        if (NetworkBridge.isNetworkEnabled("com.amazon.insights")){
            return targetInstance.getActiveNetworkInfo();
        } else {
            // Null is also what getActiveNetworkInfo gives when no network is active, so callers'
            // existing null checks cover the disabled case.
            return null;
        }
    }

    public static boolean networkInfoIsAvailable(final NetworkInfo targetInstance) {
        Logger.d("AmazonInsightsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AmazonInsightsNetworkBridge;->networkInfoIsAvailable(Landroid/net/NetworkInfo;)Z");
        if (NetworkBridge.isNetworkEnabled("com.amazon.insights")){
            return targetInstance.isAvailable();
        } else {
            return false;
        }
    }

    public static boolean networkInfoIsConnected(final NetworkInfo targetInstance) {
        Logger.d("AmazonInsightsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AmazonInsightsNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");
        if (NetworkBridge.isNetworkEnabled("com.amazon.insights")){
            return targetInstance.isConnected();
        } else {
            return false;
        }
    }

    public static boolean networkInfoIsConnectedOrConnecting(final NetworkInfo targetInstance) {
        Logger.d("AmazonInsightsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AmazonInsightsNetworkBridge;->networkInfoIsConnectedOrConnecting(Landroid/net/NetworkInfo;)Z");
        if (NetworkBridge.isNetworkEnabled("com.amazon.insights")){
            return targetInstance.isConnectedOrConnecting();
        } else {
            return false;
        }
    }

    public static HttpResponse httpClientExecute(final HttpClient targetInstance,
                                                 final HttpUriRequest request)
            throws IOException {
        Logger.d("AmazonInsightsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AmazonInsightsNetworkBridge;->httpClientExecute(Lorg/apache/http/client/HttpClient;Lorg/apache/http/client/methods/HttpUriRequest;)Lorg/apache/http/HttpResponse;");
        if (NetworkBridge.isNetworkEnabled("com.amazon.insights")){
            String url = request.getURI().toString();
            // The start time is taken just before execute and handed, along with the URL, to
            // monitorRequest after the response returns.
            long startTime = System.currentTimeMillis();
            HttpResponse response = targetInstance.execute(request);
            // If execute throws, this line is skipped, so failed requests never reach the monitor.
            NetworkBridge.monitorRequest("com.amazon.insights", startTime, url);
            return response;
        } else {
            // A denied request throws the same IOException type as a real connection failure, so
            // callers' existing error handling applies.
            throw new IOException("Network access denied");
        }
    }

}

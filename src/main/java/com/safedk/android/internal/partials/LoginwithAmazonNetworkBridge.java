/*
 * Wraps three network entry points used by com.amazon.identity.auth, each gated by
 * NetworkBridge.isNetworkEnabled for that package. The two that create traffic, an Apache
 * HttpClient request and a raw socket, throw IOException when network is off, so callers see the
 * same failure type as a real connection error. The connectivity query instead returns null, which
 * Android also returns when no network is active. Only the HTTP path reports timing to
 * NetworkBridge.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.net.Socket;

import javax.net.SocketFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public class LoginwithAmazonNetworkBridge {

    public static HttpResponse httpClientExecute(HttpClient targetInstance, HttpUriRequest httpUriRequest) throws IOException {
        Logger.d("LoginwithAmazonNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/LoginwithAmazonNetworkBridge;->httpClientExecute(Lorg/apache/http/client/HttpClient;Lorg/apache/http/client/methods/HttpUriRequest;)Lorg/apache/http/HttpResponse;");
        if (NetworkBridge.isNetworkEnabled("com.amazon.identity.auth")) {
            // The URL and start time are captured before execute so that the monitored span covers
            // the whole request.
            String url = httpUriRequest.getURI().toString();
            long startTime = System.currentTimeMillis();
            HttpResponse response = targetInstance.execute(httpUriRequest);
            // If execute throws, this line is skipped and nothing is reported for the failed
            // request.
            NetworkBridge.monitorRequest("com.amazon.identity.auth", startTime, url);
            return response;
        }
        throw new IOException("Network access denied");
    }

    public static Socket socketFactoryCreateSocket(SocketFactory targetInstance) throws IOException {
        Logger.d("LoginwithAmazonNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/LoginwithAmazonNetworkBridge;->socketFactoryCreateSocket(Ljavax/net/SocketFactory;)Ljava/net/Socket;");

        if(NetworkBridge.isNetworkEnabled("com.amazon.identity.auth")) {
            return targetInstance.createSocket();
        }
        throw new IOException("Network access denied");
    }

    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager targetInstance) {
        Logger.d("LoginwithAmazonNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/LoginwithAmazonNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
        if(NetworkBridge.isNetworkEnabled("com.amazon.identity.auth")) {
            return targetInstance.getActiveNetworkInfo();
        }

        return null;
    }
}

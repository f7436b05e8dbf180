// Stand-in for the SafeDK runtime's switchboard (not served by any registry). Its one setting is the
// Java system property safedk.off, read at every call: a comma list of <sdk> (that SDK is off) and
// <sdk>:<capability> (that capability is off for it). Unset, everything is on.
package com.safedk.android.internal;

import android.content.ContentProvider;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.utils.Logger;

import java.util.Arrays;
import java.util.List;

public class DexBridge {
    private static volatile boolean started;

    public static boolean isSDKEnabled(String sdk) {
        return !off().contains(sdk);
    }

    // A capability (camera, files, network, notifications, packagemanager) is on while neither its
    // SDK nor the pair is off.
    public static boolean isCapabilityEnabled(String sdk, String capability) {
        List<String> off = off();
        return !off.contains(sdk) && !off.contains(sdk + ":" + capability);
    }

    private static List<String> off() {
        return Arrays.asList(System.getProperty("safedk.off", "").replace(" ", "").split(","));
    }

    // Takes "sdk|signature": starts that measure and returns true only when the SDK is on.
    public static boolean startMeasureIfSDKEnabled(String sdkAndSignature) {
        int bar = sdkAndSignature.indexOf('|');
        String sdk = sdkAndSignature.substring(0, bar);
        if (!isSDKEnabled(sdk)) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure(sdk, sdkAndSignature.substring(bar + 1));
        return true;
    }

    // SafeDK starts with the first content provider the process creates.
    public static void providerOnCreateBefore(ContentProvider provider) {
        if (!started) {
            started = true;
            Logger.d("SafeDK started by " + provider.getClass().getName());
        }
    }

    // An empty instance of the JVM type named by the descriptor, or null for other types.
    public static Object generateEmptyObject(String descriptor) {
        switch (descriptor) {
            case "Ljava/lang/String;":
                return "";
            case "Landroid/database/Cursor;":
                return new MatrixCursor(new String[0]);
            case "Landroid/net/Uri;":
                return Uri.EMPTY;
            case "Landroid/os/IBinder;":
                return new Binder();
            default:
                return null;
        }
    }
}

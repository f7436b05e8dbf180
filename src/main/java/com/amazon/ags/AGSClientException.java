/*
 * Builds a checked exception from a message and an optional cause, and wraps each construction in
 * SafeDK logging and timing. Each public constructor logs its JVM signature and gets the
 * StartTimeStats tracker, then passes it to a private constructor. That constructor logs again and
 * asks DexBridge whether the SDK is enabled, which also starts a measurement when it is. The
 * answer picks between the caller's message and a fixed disabled notice, and measurement stops
 * last under the same signature. The logging sits in static helpers because Java requires this()
 * or super() to come first, so the work can only run inside their arguments.
 */
package com.amazon.ags;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AGSClientException extends Exception {
    private static final long serialVersionUID = 134523463456345L;

    public AGSClientException(String msg) {
        // The tracker is fetched before the private constructor runs, so it is already in hand for
        // stopMeasure once super has returned.
        this(msg, logAndGetTimeStats("AmazonGameCircle|SafeDK: Execution> Lcom/amazon/ags/AGSClientException;-><init>(Ljava/lang/String;)V"));
    }

    private AGSClientException(String msg, StartTimeStats timeStats) {
        super(logAndStartMeasure("AmazonGameCircle|SafeDK: Execution> Lcom/amazon/ags/AGSClientException;-><init>(Ljava/lang/String;)V", "com.amazon.ags|Lcom/amazon/ags/AGSClientException;-><init>(Ljava/lang/String;)V")?msg : "SafeDK: SDK com.amazon.ags has been disabled");

        timeStats.stopMeasure("Lcom/amazon/ags/AGSClientException;-><init>(Ljava/lang/String;)V");
    }

    public AGSClientException(String msg, Throwable t) {
        this(msg, t, logAndGetTimeStats("AmazonGameCircle|SafeDK: Execution> Lcom/amazon/ags/AGSClientException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
    }

    private AGSClientException(String msg, Throwable t, StartTimeStats timeStats) {
        // The cause cannot go straight to super here, so this delegates to the boolean
        // constructor, which attaches it with initCause only when the SDK is enabled.
        this(logAndStartMeasure("AmazonGameCircle|SafeDK: Execution> Lcom/amazon/ags/AGSClientException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V", "com.amazon.ags|Lcom/amazon/ags/AGSClientException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"), msg, t);

        timeStats.stopMeasure("Lcom/amazon/ags/AGSClientException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
    }

    // When the SDK is disabled only the notice message is kept, without a cause
    private AGSClientException(boolean sdkEnabled, String msg, Throwable t) {
        super(sdkEnabled ? msg : "SafeDK: SDK com.amazon.ags has been disabled");
        if (sdkEnabled) {
            initCause(t);
        }
    }

    // Logs the call and returns the SafeDK timing tracker
    private static StartTimeStats logAndGetTimeStats(String logMessage) {
        Logger.d(logMessage);
        return StartTimeStats.getInstance();
    }

    // Logs the call and reports whether the SDK is enabled, starting its measurement if so
    private static boolean logAndStartMeasure(String logMessage, String measureKey) {
        Logger.d(logMessage);
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }
}

/*
 * Defines an unchecked exception for session storage failures. Each public constructor forwards to
 * a private twin, passing a timing-stats object and an SDK-enabled flag that are computed in the
 * argument list, because Java allows no statements before this(...). When the flag is false, the
 * caller's message is replaced by a fixed disabled notice and no cause is attached. Each private
 * constructor ends by calling stopMeasure under its own signature key.
 */
package com.amazon.insights.session;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class SessionStoreException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SessionStoreException(String throwableMessage) {
        // Arguments are evaluated left to right, so the log line from startStats always comes
        // before the one from isSdkEnabled.
        this(throwableMessage,
                startStats("AmazonInsights|SafeDK: Execution> Lcom/amazon/insights/session/SessionStoreException;-><init>(Ljava/lang/String;)V"),
                isSdkEnabled("AmazonInsights|SafeDK: Execution> Lcom/amazon/insights/session/SessionStoreException;-><init>(Ljava/lang/String;)V",
                        "com.amazon.insights|Lcom/amazon/insights/session/SessionStoreException;-><init>(Ljava/lang/String;)V"));
    }

    public SessionStoreException(String throwableMessage, Throwable throwableCause) {
        this(throwableMessage, throwableCause,
                startStats("AmazonInsights|SafeDK: Execution> Lcom/amazon/insights/session/SessionStoreException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"),
                isSdkEnabled("AmazonInsights|SafeDK: Execution> Lcom/amazon/insights/session/SessionStoreException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V",
                        "com.amazon.insights|Lcom/amazon/insights/session/SessionStoreException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
    }

    public SessionStoreException(Throwable throwableCause) {
        this(throwableCause,
                startStats("AmazonInsights|SafeDK: Execution> Lcom/amazon/insights/session/SessionStoreException;-><init>(Ljava/lang/Throwable;)V"),
                isSdkEnabled("AmazonInsights|SafeDK: Execution> Lcom/amazon/insights/session/SessionStoreException;-><init>(Ljava/lang/Throwable;)V",
                        "com.amazon.insights|Lcom/amazon/insights/session/SessionStoreException;-><init>(Ljava/lang/Throwable;)V"));
    }

    /**
     * With the SDK disabled, the caller's text is dropped; new SessionStoreException("db locked")
     * then reports the fixed disabled message instead.
     */
    private SessionStoreException(String throwableMessage, StartTimeStats startTimeStats, boolean sdkEnabled) {
        super(sdkEnabled ? throwableMessage : "SafeDK: SDK com.amazon.insights has been disabled");
        startTimeStats.stopMeasure("Lcom/amazon/insights/session/SessionStoreException;-><init>(Ljava/lang/String;)V");
    }

    private SessionStoreException(String throwableMessage, Throwable throwableCause, StartTimeStats startTimeStats, boolean sdkEnabled) {
        super(sdkEnabled ? throwableMessage : "SafeDK: SDK com.amazon.insights has been disabled");
        // when the SDK is disabled only the message is set, the cause stays unset
        if (sdkEnabled) {
            initCause(throwableCause);
        }
        startTimeStats.stopMeasure("Lcom/amazon/insights/session/SessionStoreException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
    }

    /**
     * A null cause with the SDK enabled gives a null message, and initCause(null) records the
     * cause as null.
     */
    private SessionStoreException(Throwable throwableCause, StartTimeStats startTimeStats, boolean sdkEnabled) {
        // mirrors Throwable(Throwable): message is the cause's string form
        super(sdkEnabled ? (throwableCause == null ? null : throwableCause.toString()) : "SafeDK: SDK com.amazon.insights has been disabled");
        if (sdkEnabled) {
            initCause(throwableCause);
        }
        startTimeStats.stopMeasure("Lcom/amazon/insights/session/SessionStoreException;-><init>(Ljava/lang/Throwable;)V");
    }

    /**
     * Logs the call, then returns the object from StartTimeStats.getInstance(), which the private
     * constructor later calls stopMeasure on.
     */
    private static StartTimeStats startStats(String logMessage) {
        Logger.d(logMessage);
        return StartTimeStats.getInstance();
    }

    /**
     * The returned flag decides both the message text and whether initCause runs. The measureKey
     * is the package name joined to the constructor signature by a bar.
     */
    private static boolean isSdkEnabled(String logMessage, String measureKey) {
        Logger.d(logMessage);
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }
}

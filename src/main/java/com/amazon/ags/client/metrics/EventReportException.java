/*
 * Builds a checked exception in any of the four standard Exception forms: none, message, cause, or
 * message plus cause, each wrapped in SafeDK logging and timing. Every public constructor logs its
 * JVM signature and fetches the StartTimeStats tracker, then hands it to a private twin. The twin
 * logs again and asks DexBridge whether the SDK is enabled, starting a measurement if so. The
 * answer decides whether the normal message and cause are kept or only the disabled notice is
 * stored. The twin finishes by stopping the measurement. The forms that take a cause go through a
 * boolean-keyed constructor, because the cause is attached afterwards with initCause.
 */
package com.amazon.ags.client.metrics;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class EventReportException extends Exception{

    /**
     * Fixed so that serialized instances still match this class when it is recompiled.
     */
    private static final long serialVersionUID = 1L;


    public EventReportException() {
        this(logAndGetTimeStats("AmazonGameCircle|SafeDK: Execution> Lcom/amazon/ags/client/metrics/EventReportException;-><init>()V"));
    }

    private EventReportException(StartTimeStats timeStats) {
        // When enabled, the message is null, the same as a plain Exception(); when disabled, the
        // notice replaces it.
        super(logAndStartMeasure("AmazonGameCircle|SafeDK: Execution> Lcom/amazon/ags/client/metrics/EventReportException;-><init>()V", "com.amazon.ags|Lcom/amazon/ags/client/metrics/EventReportException;-><init>()V")?null : "SafeDK: SDK com.amazon.ags has been disabled");

        timeStats.stopMeasure("Lcom/amazon/ags/client/metrics/EventReportException;-><init>()V");
    }

    public EventReportException(String message) {
        this(message, logAndGetTimeStats("AmazonGameCircle|SafeDK: Execution> Lcom/amazon/ags/client/metrics/EventReportException;-><init>(Ljava/lang/String;)V"));
    }

    private EventReportException(String message, StartTimeStats timeStats) {
        super(logAndStartMeasure("AmazonGameCircle|SafeDK: Execution> Lcom/amazon/ags/client/metrics/EventReportException;-><init>(Ljava/lang/String;)V", "com.amazon.ags|Lcom/amazon/ags/client/metrics/EventReportException;-><init>(Ljava/lang/String;)V")?message : "SafeDK: SDK com.amazon.ags has been disabled");

        timeStats.stopMeasure("Lcom/amazon/ags/client/metrics/EventReportException;-><init>(Ljava/lang/String;)V");
    }

    public EventReportException(Throwable cause) {
        this(cause, logAndGetTimeStats("AmazonGameCircle|SafeDK: Execution> Lcom/amazon/ags/client/metrics/EventReportException;-><init>(Ljava/lang/Throwable;)V"));
    }

    private EventReportException(Throwable cause, StartTimeStats timeStats) {
        // The enabled flag is computed here and passed on, because the message for the cause form
        // depends on it and has to be worked out before super runs.
        this(logAndStartMeasure("AmazonGameCircle|SafeDK: Execution> Lcom/amazon/ags/client/metrics/EventReportException;-><init>(Ljava/lang/Throwable;)V", "com.amazon.ags|Lcom/amazon/ags/client/metrics/EventReportException;-><init>(Ljava/lang/Throwable;)V"), cause);

        timeStats.stopMeasure("Lcom/amazon/ags/client/metrics/EventReportException;-><init>(Ljava/lang/Throwable;)V");
    }

    // Acts as Exception(Throwable) when enabled; only the notice message when disabled
    private EventReportException(boolean sdkEnabled, Throwable cause) {
        // This reproduces Exception(Throwable). For example, a cause of new
        // IllegalStateException("x") gives the message "java.lang.IllegalStateException: x", and a
        // null cause gives a null message. initCause works afterwards because super(String) leaves
        // the cause unset.
        super(sdkEnabled ? (cause == null ? null : cause.toString()) : "SafeDK: SDK com.amazon.ags has been disabled");
        if (sdkEnabled) {
            initCause(cause);
        }
    }

    public EventReportException(String message, Throwable cause) {
        this(message, cause, logAndGetTimeStats("AmazonGameCircle|SafeDK: Execution> Lcom/amazon/ags/client/metrics/EventReportException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
    }

    private EventReportException(String message, Throwable cause, StartTimeStats timeStats) {
        // Passing the cause through initCause rather than to super lets a disabled SDK drop it, so
        // getCause() is null in that case.
        this(logAndStartMeasure("AmazonGameCircle|SafeDK: Execution> Lcom/amazon/ags/client/metrics/EventReportException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V", "com.amazon.ags|Lcom/amazon/ags/client/metrics/EventReportException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"), message, cause);

        timeStats.stopMeasure("Lcom/amazon/ags/client/metrics/EventReportException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
    }

    // When the SDK is disabled only the notice message is kept, without a cause
    private EventReportException(boolean sdkEnabled, String message, Throwable cause) {
        super(sdkEnabled ? message : "SafeDK: SDK com.amazon.ags has been disabled");
        if (sdkEnabled) {
            initCause(cause);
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
        // The returned flag is the only thing that decides between normal and disabled behaviour
        // in every constructor path.
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }

}

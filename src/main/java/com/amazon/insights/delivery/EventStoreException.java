package com.amazon.insights.delivery;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Wraps exceptions which occur while storing the events.
 */
public class EventStoreException extends RuntimeException {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 7508256672436016788L;

    /**
     * Instantiates a new EventStoreException with the specified detail message.
     *
     * @param throwableMessage the detail message.
     */
    public EventStoreException(final String throwableMessage) {
        // Java evaluates constructor arguments left to right, so the stats instance is fetched
        // before the enabled check starts measuring under the key.
        this(throwableMessage,
                startStats("AmazonInsights|SafeDK: Execution> Lcom/amazon/insights/delivery/EventStoreException;-><init>(Ljava/lang/String;)V"),
                isSdkEnabled("AmazonInsights|SafeDK: Execution> Lcom/amazon/insights/delivery/EventStoreException;-><init>(Ljava/lang/String;)V",
                        "com.amazon.insights|Lcom/amazon/insights/delivery/EventStoreException;-><init>(Ljava/lang/String;)V"));
    }

    /**
     * Instantiates a new EventStoreException with the specified detail message and cause.
     *
     * @param throwableMessage the detail message.
     * @param throwableCause   the cause of this exception.
     */
    public EventStoreException(final String throwableMessage, final Throwable throwableCause) {
        this(throwableMessage, throwableCause,
                startStats("AmazonInsights|SafeDK: Execution> Lcom/amazon/insights/delivery/EventStoreException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"),
                isSdkEnabled("AmazonInsights|SafeDK: Execution> Lcom/amazon/insights/delivery/EventStoreException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V",
                        "com.amazon.insights|Lcom/amazon/insights/delivery/EventStoreException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
    }

    /**
     * Instantiates a new EventStoreException with a cause.
     *
     * @param throwableCause the cause of this exception.
     */
    public EventStoreException(Throwable throwableCause) {
        this(throwableCause,
                startStats("AmazonInsights|SafeDK: Execution> Lcom/amazon/insights/delivery/EventStoreException;-><init>(Ljava/lang/Throwable;)V"),
                isSdkEnabled("AmazonInsights|SafeDK: Execution> Lcom/amazon/insights/delivery/EventStoreException;-><init>(Ljava/lang/Throwable;)V",
                        "com.amazon.insights|Lcom/amazon/insights/delivery/EventStoreException;-><init>(Ljava/lang/Throwable;)V"));
    }

    private EventStoreException(final String throwableMessage, final StartTimeStats startTimeStats, final boolean sdkEnabled) {
        // When the SDK is disabled the caller's message is discarded and replaced by the fixed
        // disabled notice.
        super(sdkEnabled ? throwableMessage : "SafeDK: SDK com.amazon.insights has been disabled");
        // Stops the measurement under the same signature suffix that the matching public
        // constructor started.
        startTimeStats.stopMeasure("Lcom/amazon/insights/delivery/EventStoreException;-><init>(Ljava/lang/String;)V");
    }

    private EventStoreException(final String throwableMessage, final Throwable throwableCause, final StartTimeStats startTimeStats, final boolean sdkEnabled) {
        super(sdkEnabled ? throwableMessage : "SafeDK: SDK com.amazon.insights has been disabled");
        // when the SDK is disabled only the message is set, the cause stays unset
        if (sdkEnabled) {
            // initCause may be called only once and only when the cause was not set by a super
            // constructor; super(String) leaves it unset, so this call is valid.
            initCause(throwableCause);
        }
        startTimeStats.stopMeasure("Lcom/amazon/insights/delivery/EventStoreException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
    }

    /**
     * Used by the cause-only public constructor; the message is derived from the cause as
     * Throwable(Throwable) would derive it.
     */
    private EventStoreException(final Throwable throwableCause, final StartTimeStats startTimeStats, final boolean sdkEnabled) {
        // mirrors Throwable(Throwable): message is the cause's string form
        super(sdkEnabled ? (throwableCause == null ? null : throwableCause.toString()) : "SafeDK: SDK com.amazon.insights has been disabled");
        // When disabled, getCause returns null because initCause is skipped.
        if (sdkEnabled) {
            initCause(throwableCause);
        }
        startTimeStats.stopMeasure("Lcom/amazon/insights/delivery/EventStoreException;-><init>(Ljava/lang/Throwable;)V");
    }

    /**
     * Logs the execution trace and returns the shared stats instance; kept static because it runs
     * before super().
     */
    private static StartTimeStats startStats(final String logMessage) {
        Logger.d(logMessage);
        return StartTimeStats.getInstance();
    }

    /**
     * Returns false when the SDK is disabled, which selects the disabled message in every private
     * constructor.
     */
    private static boolean isSdkEnabled(final String logMessage, final String measureKey) {
        Logger.d(logMessage);
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }

}

/*
 * Reports each executor submission under a fixed package key, then passes the runnable to the
 * executor unchanged; the report is sent before the task is queued.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class AmazonInsightsThreadBridge {

    public static void executorExecute(final Executor targetInstance, final Runnable runnable) {
        Logger.d("AmazonInsightsThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AmazonInsightsThreadBridge;->executorExecute(Ljava/util/concurrent/Executor;Ljava/lang/Runnable;)V");
        ThreadBridge.sendThreadReport("com.amazon.insights");
        targetInstance.execute(runnable);
    }

}

/*
 * Wraps thread starts and executor submissions so that each is first reported under a fixed
 * package key and then runs unchanged. Neither wrapper blocks or alters the work, and since the
 * report comes first it is sent even if start or execute then throws.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class AmazonGameCircleThreadBridge {

    public static void threadStart(final Thread targetInstance) {
        Logger.d("AmazonGameCircleThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AmazonGameCircleThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("com.amazon.ags");
        targetInstance.start();
    }

    public static void executorExecute(final Executor targetInstance, final Runnable runnable) {
        Logger.d("AmazonGameCircleThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AmazonGameCircleThreadBridge;->executorExecute(Ljava/util/concurrent/Executor;Ljava/lang/Runnable;)V");
        ThreadBridge.sendThreadReport("com.amazon.ags");
        targetInstance.execute(runnable);
    }

}

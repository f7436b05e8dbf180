/*
 * Wraps Executor.execute for com.deltadna.android.sdk: each submission is first reported to
 * ThreadBridge under that package, then always handed to the executor, since no check here can
 * block it.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class DeltaDNAThreadBridge {

    public static void executorExecute(Executor targetInstance, Runnable runnable) {
        Logger.d("DeltaDNAThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/DeltaDNAThreadBridge;->executorExecute(Ljava/util/concurrent/Executor;Ljava/lang/Runnable;)V");
        ThreadBridge.sendThreadReport("com.deltadna.android.sdk");
        targetInstance.execute(runnable);
    }
}

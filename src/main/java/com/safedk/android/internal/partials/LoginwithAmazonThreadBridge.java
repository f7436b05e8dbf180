/*
 * Reports each Executor.execute call made for com.amazon.identity.auth to ThreadBridge, then runs
 * it on the given executor unconditionally; the report is sent first, even if execute then rejects
 * the task.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class LoginwithAmazonThreadBridge {

    public static void executorExecute(Executor targetInstance, Runnable runnable) {
        Logger.d("LoginwithAmazonThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/LoginwithAmazonThreadBridge;->executorExecute(Ljava/util/concurrent/Executor;Ljava/lang/Runnable;)V");
        ThreadBridge.sendThreadReport("com.amazon.identity.auth");
        targetInstance.execute(runnable);
    }
}

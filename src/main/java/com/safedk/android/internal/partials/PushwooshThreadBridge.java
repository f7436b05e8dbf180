/*
 * Reports thread and process creation by com.arellomobile.android.push to ThreadBridge, covering
 * AsyncTask.execute, AsyncTask.executeOnExecutor, Thread.start and ProcessBuilder.start. None of
 * the four is gated: the report is always sent first and the real call then runs, so its return
 * value and exceptions reach the caller unchanged.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.util.concurrent.Executor;

public class PushwooshThreadBridge {

    /**
     * The raw AsyncTask parameter makes the call unchecked; the returned task is the same
     * instance, typed as AsyncTask<Object, Object, Object>.
     */
    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask targetInstance, Object... params) {
        Logger.d("PushwooshThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/PushwooshThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.arellomobile.android.push");
        return targetInstance.execute(params);
    }

    public static void threadStart(Thread targetInstance) {
        Logger.d("PushwooshThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/PushwooshThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("com.arellomobile.android.push");
        targetInstance.start();
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecuteOnExecutor(AsyncTask targetInstance, Executor exec, Object... params) {
        Logger.d("PushwooshThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/PushwooshThreadBridge;->asyncTaskExecuteOnExecutor(Landroid/os/AsyncTask;Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.arellomobile.android.push");
        return targetInstance.executeOnExecutor(exec, params);
    }

    /**
     * An IOException from start propagates after the report was already sent, so a failed launch
     * is still counted.
     */
    public static Process processBuilderStart(ProcessBuilder targetInstance) throws IOException {
        Logger.d("PushwooshThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/PushwooshThreadBridge;->processBuilderStart(Ljava/lang/ProcessBuilder;)Ljava/lang/Process;");
        ThreadBridge.sendThreadReport("com.arellomobile.android.push");
        return targetInstance.start();
    }
}

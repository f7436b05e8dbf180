// Stand-in for Pushwoosh's crash handler installer (4.x, the one served, lacks this name): a default
// uncaught-exception handler that logs the crash, then hands it to the handler it replaced.
package com.pushwoosh.internal.crash;

import android.content.Context;
import android.util.Log;

import com.safedk.android.utils.Logger;

public class j {
    public static void a(Context context) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Logger.d("Pushwoosh", "crash in " + thread.getName() + ": " + Log.getStackTraceString(throwable));
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
        Logger.d("Pushwoosh", "crash handler installed");
    }
}

// Stand-in for the SafeDK runtime's thread reporting (not served by any registry): logs the report.
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

public class ThreadBridge {
    public static void sendThreadReport(String sdk) {
        Logger.d("SafeDKThreads", "thread report: " + sdk + " on " + Thread.currentThread().getName());
    }
}

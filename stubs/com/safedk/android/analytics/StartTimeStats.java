// Stand-in for the SafeDK runtime's timing tracker (not served by any registry): times each method
// signature from startMeasure to stopMeasure and logs the elapsed time with its SDK.
package com.safedk.android.analytics;

import com.safedk.android.utils.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StartTimeStats {
    private static final StartTimeStats INSTANCE = new StartTimeStats();

    private final Map<String, String> sdks = new ConcurrentHashMap<>();
    private final Map<String, Long> starts = new ConcurrentHashMap<>();

    public static StartTimeStats getInstance() {
        return INSTANCE;
    }

    public void startMeasure(String sdk, String signature) {
        sdks.put(signature, sdk);
        starts.put(signature, System.nanoTime());
        Logger.d("SafeDKTiming", "start " + sdk + " " + signature);
    }

    // A stop with no matching start does nothing.
    public void stopMeasure(String signature) {
        Long start = starts.remove(signature);
        String sdk = sdks.remove(signature);
        if (start == null) {
            return;
        }
        long micros = (System.nanoTime() - start) / 1000;
        Logger.d("SafeDKTiming", "stop " + sdk + " " + signature + " took " + micros + " us");
    }
}

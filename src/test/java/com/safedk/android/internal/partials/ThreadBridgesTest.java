/*
 * Checks that the thread, executor, AsyncTask and ProcessBuilder bridges still run the work handed
 * to them, and log one report per call under the SafeDKThreads tag naming the calling SDK. The
 * work records itself in ran, and reports() reads the SDK names back out of the log in order.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThreadBridgesTest {
    /**
     * This is a copy-on-write list because started threads and task code add to it from threads
     * other than the test's.
     */
    private final List<String> ran = new CopyOnWriteArrayList<>();

    private static List<String> reports() {
        // This keeps the text between the prefix and the first " on ". For example, "thread
        // report: com.amazon.ags on X" gives "com.amazon.ags".
        return ShadowLog.getLogsForTag("SafeDKThreads").stream()
                .map(item -> item.msg.substring("thread report: ".length(), item.msg.indexOf(" on ")))
                .collect(Collectors.toList());
    }

    @Test
    public void executorsRunWorkAndReportTheirSdk() {
        // Map.of has no fixed iteration order, so each report is checked right after its own call
        // rather than as one sequence.
        Map<String, BiConsumer<Executor, Runnable>> bridges = Map.of(
                "com.amazon.ags", AmazonGameCircleThreadBridge::executorExecute,
                "com.amazon.insights", AmazonInsightsThreadBridge::executorExecute,
                "com.deltadna.android.sdk", DeltaDNAThreadBridge::executorExecute,
                "com.amazon.identity.auth", LoginwithAmazonThreadBridge::executorExecute);
        bridges.forEach((sdk, bridge) -> {
            // Runnable::run is an executor that runs the work inline, so ran already holds the
            // entry when the report is checked.
            bridge.accept(Runnable::run, () -> ran.add(sdk));
            assertEquals(sdk, reports().get(reports().size() - 1));
        });
        assertEquals(4, ran.size());
    }

    @Test
    public void threadsTasksAndProcessesRunAndReport() throws Exception {
        Thread thread = new Thread(() -> ran.add("pushwoosh thread"));
        PushwooshThreadBridge.threadStart(thread);
        // The join makes sure the thread's add has happened before the later checks.
        thread.join();
        Thread gameCircle = new Thread(() -> ran.add("game circle thread"));
        AmazonGameCircleThreadBridge.threadStart(gameCircle);
        gameCircle.join();

        PushwooshThreadBridge.asyncTaskExecute(new Task(), "execute");
        PushwooshThreadBridge.asyncTaskExecuteOnExecutor(new Task(), Runnable::run, "on executor");
        // This runs pending main-looper work before the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        // Starting "true" through the bridge needs that command on the host, and it exits with 0.
        Process process = PushwooshThreadBridge.processBuilderStart(new ProcessBuilder("true"));
        assertEquals(0, process.waitFor());

        assertTrue(ran.containsAll(List.of("pushwoosh thread", "game circle thread", "execute", "on executor")));
        // There are exactly five reports, in call order: two thread starts, two task executions
        // and one process start.
        assertEquals(List.of("com.arellomobile.android.push", "com.amazon.ags", "com.arellomobile.android.push",
                "com.arellomobile.android.push", "com.arellomobile.android.push"), reports());
    }

    private class Task extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... params) {
            ran.add((String) params[0]);
            return null;
        }
    }
}

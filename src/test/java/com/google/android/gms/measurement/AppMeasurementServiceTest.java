/*
 * Drives AppMeasurementService through Robolectric's service lifecycle. With analytics on, each
 * callback is expected to be reported through a helper that logs under the "FA" tag, and the start
 * ID is expected to be used to stop the service. With "com.google.firebase.analytics" listed in
 * "safedk.off", the service is expected to stop itself at creation, return fixed answers and log
 * nothing under that tag.
 */
package com.google.android.gms.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppMeasurementServiceTest {
    private final Intent intent = new Intent("com.google.android.gms.measurement.UPLOAD");

    @After
    public void clearSwitch() {
        System.clearProperty("safedk.off");
    }

    private static List<String> helperLog() {
        // Keeps only the message text of "FA" entries, in order, so the expected list fixes both
        // the content and the sequence of the helper's calls.
        return ShadowLog.getLogsForTag("FA").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void lifecycleGoesToHelperAndStartStopsService() {
        ServiceController<AppMeasurementService> controller = Robolectric.buildService(AppMeasurementService.class, intent);
        AppMeasurementService service = controller.create().get();

        // Start ID 7 is expected to reappear in the log line and as the stopSelfResult ID, showing
        // the service is stopped with the ID it was given.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 7));
        assertTrue(service.onBind(intent) instanceof Binder);
        assertTrue(service.onUnbind(intent));
        // rebind and then destroy produce the last two expected log lines, "onRebind called" and
        // the shut-down message.
        controller.rebind().destroy();

        assertEquals(List.of(
                "Local AppMeasurementService is starting up",
                "Local AppMeasurementService called. startId, action: 7, com.google.android.gms.measurement.UPLOAD",
                "wakeful intent completed: com.google.android.gms.measurement.UPLOAD",
                "onBind called",
                "onUnbind called",
                "onRebind called",
                "Local AppMeasurementService is shutting down"), helperLog());
        assertEquals(7, shadowOf(service).getStopSelfResultId());
    }

    @Test
    public void analyticsOffStopsAtOnceAndAnswersPlaceholders() {
        System.setProperty("safedk.off", "com.google.firebase.analytics");
        ServiceController<AppMeasurementService> controller = Robolectric.buildService(AppMeasurementService.class, intent);
        AppMeasurementService service = controller.create().get();
        // Creation alone is enough for the off-state service to stop itself, before any start
        // command arrives.
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Off-state answers are fixed: START_STICKY_COMPATIBILITY instead of START_NOT_STICKY, a
        // plain Binder, and false from onUnbind where the on state gives true.
        assertEquals(Service.START_STICKY_COMPATIBILITY, service.onStartCommand(intent, 0, 3));
        assertTrue(service.onBind(intent) instanceof Binder);
        assertFalse(service.onUnbind(intent));
        controller.rebind().destroy();

        // An empty log shows that no lifecycle call reached the helper while analytics was off.
        assertTrue(helperLog().isEmpty());
    }
}

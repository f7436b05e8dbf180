/*
 * Checks that the notification and package-manager bridge methods pass calls through to Android's
 * managers while the safedk.off system property leaves them on, and stop them once it names the
 * SDK or that SDK's capability. Each test runs against Robolectric's application and its shadowed
 * NotificationManager. The property is JVM-wide, so it is cleared after every test.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsBridgesTest {
    /**
     * JUnit makes a new test instance for each test method, so these fields are looked up again in
     * each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @After
    public void clearSwitch() {
        // Without this, a switch set by one test would still be off in whichever test runs next.
        System.clearProperty("safedk.off");
    }

    private Notification notification() {
        // Builder(app, "c") names this channel, so the channel is created before building.
        // Building again re-creates the same id "c". The small icon is one Android requires of a
        // posted notification.
        manager.createNotificationChannel(new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT));
        return new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.star_on).build();
    }

    @Test
    public void notifyAndCancelReachManagerWhileOn() {
        PushwooshNotificationsBridge.notificationManagerNotify(manager, "tag", 1, notification());
        PushwooshNotificationsBridge.notificationManagerNotify(manager, 2, notification());
        DeltaDNANotificationsBridge.notificationManagerNotify(manager, "dna", 3, notification());
        // Three are counted: ids 1 (tag "tag"), 2 and 3 (tag "dna"), posted through two different
        // bridges.
        assertEquals(3, PushwooshNotificationsBridge.notificationManagerGetActiveNotifications(manager).length);

        PushwooshNotificationsBridge.notificationManagerCancel(manager, "tag", 1);
        PushwooshNotificationsBridge.notificationManagerCancel(manager, 2);
        // Cancel matches both tag and id, so only DeltaDNA's id 3 is left.
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void notificationsOffBlockEachCall() {
        // These are posted straight to the manager before the switch, so the blocked cancels below
        // have something they could have removed.
        manager.notify("tag", 1, notification());
        manager.notify(2, notification());
        // This turns off only the notifications capability of the first SDK, and turns off the
        // second SDK entirely.
        System.setProperty("safedk.off", "com.arellomobile.android.push:notifications,com.deltadna.android.sdk");

        PushwooshNotificationsBridge.notificationManagerNotify(manager, "tag", 5, notification());
        PushwooshNotificationsBridge.notificationManagerNotify(manager, 6, notification());
        DeltaDNANotificationsBridge.notificationManagerNotify(manager, "dna", 7, notification());
        PushwooshNotificationsBridge.notificationManagerCancel(manager, "tag", 1);
        PushwooshNotificationsBridge.notificationManagerCancel(manager, 2);

        // Only the two direct notifications remain: no bridged notify added 5, 6 or 7, and neither
        // cancel removed 1 or 2.
        assertEquals(2, shadowOf(manager).size());
        // The blocked getter must return an empty, non-null array even though two notifications
        // are really active.
        assertEquals(0, PushwooshNotificationsBridge.notificationManagerGetActiveNotifications(manager).length);
    }

    @Test
    public void installedApplicationsOnlyWhilePackageManagerIsOn() {
        PackageManager packageManager = app.getPackageManager();
        // With flags 0, Robolectric's package manager lists the app's own package.
        assertTrue(PushwooshPackagemanagerBridge.packageManagerGetInstalledApplications(packageManager, 0).stream()
                .anyMatch(info -> info.packageName.equals("se.vallenix.fishinc")));

        System.setProperty("safedk.off", "com.arellomobile.android.push:packagemanager");
        // The turned-off call must return an empty list, not null, or isEmpty would throw.
        assertTrue(PushwooshPackagemanagerBridge.packageManagerGetInstalledApplications(packageManager, 0).isEmpty());
    }
}

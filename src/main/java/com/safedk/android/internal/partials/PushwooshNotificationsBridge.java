/*
 * Guards the NotificationManager calls of com.arellomobile.android.push: posting with or without a
 * tag, cancelling with or without a tag, and listing active notifications. All five check
 * NotificationsBridge.isNotificationsEnabled for that package on every call, so a change in that
 * setting takes effect on the next call. When disallowed, posts and cancels become no-ops and the
 * listing returns an empty array rather than null, so callers can iterate the result without a
 * null check.
 */
package com.safedk.android.internal.partials;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import com.safedk.android.utils.Logger;

public class PushwooshNotificationsBridge {

    public static void notificationManagerNotify(NotificationManager targetInstance, String tag, int id, Notification notification) {
        Logger.d("PushwooshNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/PushwooshNotificationsBridge;->notificationManagerNotify(Landroid/app/NotificationManager;Ljava/lang/String;ILandroid/app/Notification;)V");
        if (NotificationsBridge.isNotificationsEnabled("com.arellomobile.android.push")) {
            targetInstance.notify(tag, id, notification);
        }
    }

    public static void notificationManagerNotify(NotificationManager targetInstance, int id, Notification notification) {
        Logger.d("PushwooshNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/PushwooshNotificationsBridge;->notificationManagerNotify(Landroid/app/NotificationManager;ILandroid/app/Notification;)V");
        if (NotificationsBridge.isNotificationsEnabled("com.arellomobile.android.push")) {
            targetInstance.notify(id, notification);
        }
    }

    public static void notificationManagerCancel(NotificationManager targetInstance, String tag, int id) {
        Logger.d("PushwooshNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/PushwooshNotificationsBridge;->notificationManagerCancel(Landroid/app/NotificationManager;Ljava/lang/String;I)V");
        // Cancels are blocked as well, so a notification posted while enabled stays visible if
        // notifications are later disabled.
        if (NotificationsBridge.isNotificationsEnabled("com.arellomobile.android.push")) {
            targetInstance.cancel(tag, id);
        }
    }

    public static void notificationManagerCancel(NotificationManager targetInstance, int id) {
        Logger.d("PushwooshNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/PushwooshNotificationsBridge;->notificationManagerCancel(Landroid/app/NotificationManager;I)V");
        if (NotificationsBridge.isNotificationsEnabled("com.arellomobile.android.push")) {
            targetInstance.cancel(id);
        }
    }

    /**
     * Requires API level 23, where NotificationManager.getActiveNotifications was added, so
     * callers on older releases must not reach this method.
     */
    @TargetApi(23)
    public static StatusBarNotification[] notificationManagerGetActiveNotifications(NotificationManager targetInstance) {
        Logger.d("PushwooshNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/PushwooshNotificationsBridge;->notificationManagerGetActiveNotifications(Landroid/app/NotificationManager;)[Landroid/service/notification/StatusBarNotification;");
        if ((NotificationsBridge.isNotificationsEnabled("com.arellomobile.android.push"))) {
            return targetInstance.getActiveNotifications();
        } else {
            // A fresh zero-length array is returned on each blocked call.
            return new StatusBarNotification[0];
        }
    }
}

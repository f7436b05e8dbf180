/*
 * Wraps NotificationManager.notify for com.deltadna.android.sdk so that a notification is posted
 * only while NotificationsBridge allows notifications for that package.
 */
package com.safedk.android.internal.partials;

import android.app.Notification;
import android.app.NotificationManager;

import com.safedk.android.utils.Logger;

public class DeltaDNANotificationsBridge {

    public static void notificationManagerNotify(NotificationManager targetInstance, String tag, int id, Notification notification) {
        Logger.d("DeltaDNANotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/DeltaDNANotificationsBridge;->notificationManagerNotify(Landroid/app/NotificationManager;Ljava/lang/String;ILandroid/app/Notification;)V");
        // When this is false the call returns normally with nothing posted, so the caller sees no
        // sign that the notification was suppressed.
        if (NotificationsBridge.isNotificationsEnabled("com.deltadna.android.sdk")) {
            targetInstance.notify(tag, id, notification);
        }
    }
}

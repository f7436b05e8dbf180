// Stand-in for Pushwoosh's FCM message handling (4.x, the one served, lacks this name): a Pushwoosh
// message (data pw_msg = 1) becomes a notification with its title and text, posted through the
// instrumented SDK's notifications bridge; any other message is left alone.
package com.pushwoosh;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.safedk.android.internal.partials.PushwooshNotificationsBridge;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PushwooshFcmHelper {
    private static final String CHANNEL_ID = "pushwoosh";
    private static final AtomicInteger nextId = new AtomicInteger(1);

    // Returns whether the message was Pushwoosh's.
    public static boolean onMessageReceived(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (!"1".equals(data.get("pw_msg"))) {
            return false;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push notifications", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(com.test.test.R.drawable.pw_notification)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("text"))
                .setAutoCancel(true)
                .build();
        PushwooshNotificationsBridge.notificationManagerNotify(manager, nextId.getAndIncrement(), notification);
        return true;
    }
}

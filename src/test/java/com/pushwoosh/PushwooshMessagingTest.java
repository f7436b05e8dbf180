/*
 * Sends Firebase messaging intents into PushFcmIntentService and connectivity broadcasts into the
 * app, then reads the posted notifications and Robolectric's log to see what the Pushwoosh SDK
 * did. A message is expected to become a notification only when it carries "pw_msg".
 * "SafeDKTiming" log lines show whether the Firebase base callback and the network receiver ran
 * under measurement. Each test sets "safedk.off" before delivering, and @After clears it because
 * the property is JVM-wide.
 */
package com.pushwoosh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushwooshMessagingTest {
    /**
     * Fragment of the timing line written when the Firebase base onMessageReceived is entered; its
     * absence means that callback was not run under measurement.
     */
    private static final String FIREBASE_BASE_CALLBACK = "start com.google.firebase.messaging Lcom/google/firebase/messaging/FirebaseMessagingService;->onMessageReceived";
    /**
     * Kept without a "start " or "stop " prefix so it can be matched with either prefix, or
     * checked absent in any form.
     */
    private static final String RECEIVER_ON_RECEIVE = "com.arellomobile.android.push Lcom/pushwoosh/NetworkReceiver;->onReceive";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearSwitch() {
        System.clearProperty("safedk.off");
    }

    private static boolean logged(String tag, String text) {
        // Substring match, because timing lines carry more text around the fragment.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    /**
     * Extras come as alternating key, value pairs, so callers must pass an even count or the loop
     * reads past the end of the array.
     */
    private List<Notification> deliver(String... extras) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // create followed by startCommand(0, 1) is what routes the intent into the service's
        // message handling.
        Robolectric.buildService(PushFcmIntentService.class, intent).create().startCommand(0, 1);
        // Returns every notification posted so far in the test, not only the ones from this call,
        // so later deliveries in a test see earlier results too.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void pushwooshMessageBecomesNotification() {
        List<Notification> posted = deliver("pw_msg", "1", "title", "Catch of the day", "text", "Your boats are back");

        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Catch of the day", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your boats are back", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(com.test.test.R.drawable.pw_notification, notification.getSmallIcon().getResId());
        assertTrue(logged("SafeDKTiming", FIREBASE_BASE_CALLBACK));
    }

    @Test
    public void otherMessagesAndBlockedNotificationsPostNothing() {
        // Without "pw_msg" the message is not treated as Pushwoosh's, so nothing is posted.
        assertTrue(deliver("title", "Not ours", "text", "x").isEmpty());

        // The ":notifications" suffix turns off only posting. Because the list is cumulative, the
        // empty result covers both deliveries.
        System.setProperty("safedk.off", "com.arellomobile.android.push:notifications");
        assertTrue(deliver("pw_msg", "1", "title", "Blocked", "text", "x").isEmpty());
    }

    @Test
    public void messagingOffSkipsBaseCallbackButStillNotifies() {
        System.setProperty("safedk.off", "com.google.firebase.messaging");

        assertEquals(1, deliver("pw_msg", "1", "title", "Still here", "text", "x").size());
        // The base callback went unmeasured, yet the notification above was still posted, so
        // Pushwoosh's handling does not depend on that callback.
        assertFalse(logged("SafeDKTiming", FIREBASE_BASE_CALLBACK));
    }

    @Test
    public void connectivityBroadcastReachesReceiverMeasured() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // sendBroadcast only queues delivery on the main looper; idle runs it so the receiver has
        // finished before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(logged("SafeDK", "NetworkReceiver;->onReceive"));
        assertTrue(logged("SafeDKTiming", "start " + RECEIVER_ON_RECEIVE));
        assertTrue(logged("SafeDKTiming", "stop " + RECEIVER_ON_RECEIVE));
    }

    @Test
    public void connectivityBroadcastDroppedUnmeasuredWhenOff() {
        System.setProperty("safedk.off", "com.arellomobile.android.push");

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // The "SafeDK" line shows the broadcast still reached the instrumented entry point, while
        // no timing line of either kind means onReceive was not run under measurement.
        assertTrue(logged("SafeDK", "NetworkReceiver;->onReceive"));
        assertFalse(logged("SafeDKTiming", RECEIVER_ON_RECEIVE));
    }
}

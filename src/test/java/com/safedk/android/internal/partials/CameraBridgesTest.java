/*
 * Runs each SDK's camera bridge over the same start-activity calls and reads Robolectric's record
 * of started activities. Capture intents are expected to start only while both the SDK and its
 * "camera" feature are on. A ":camera" entry in "safedk.off" blocks image and video capture, a
 * bare SDK entry also blocks the still-camera action, and ACTION_VIEW passes in both cases.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import java.util.Map;
import java.util.function.BiConsumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraBridgesTest {
    /**
     * Keyed by the SDK name each bridge checks in the switch, so the loop can build both the
     * "name:camera" entry and the bare "name" entry from the key.
     */
    private static final Map<String, BiConsumer<Context, Intent>> BRIDGES = Map.of(
            "com.amazon.ags", AmazonGameCircleCameraBridge::activityStartActivity,
            "com.deltadna.android.sdk", DeltaDNACameraBridge::activityStartActivity,
            "com.amazon.identity.auth", LoginwithAmazonCameraBridge::activityStartActivity,
            "com.arellomobile.android.push", PushwooshCameraBridge::activityStartActivity);

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearSwitch() {
        System.clearProperty("safedk.off");
    }

    private Intent start(BiConsumer<Context, Intent> bridge, String action) {
        // FLAG_ACTIVITY_NEW_TASK is set because the context is the Application, not an Activity.
        bridge.accept(app, new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // getNextStartedActivity removes the oldest unread record, so null means the bridge
        // started nothing, and an earlier start is never seen twice.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void cameraIntentsStartOnlyWhileCameraIsOn() {
        BRIDGES.forEach((sdk, bridge) -> {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, start(bridge, MediaStore.ACTION_IMAGE_CAPTURE).getAction());

            System.setProperty("safedk.off", sdk + ":camera");
            assertNull(start(bridge, MediaStore.ACTION_IMAGE_CAPTURE));
            assertNull(start(bridge, MediaStore.ACTION_VIDEO_CAPTURE));
            assertEquals(Intent.ACTION_VIEW, start(bridge, Intent.ACTION_VIEW).getAction());

            System.setProperty("safedk.off", sdk);
            assertNull(start(bridge, MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
            assertEquals(Intent.ACTION_VIEW, start(bridge, Intent.ACTION_VIEW).getAction());
            // Cleared at the end of each SDK's turn, so the next bridge starts with everything on.
            System.clearProperty("safedk.off");
        });
    }
}

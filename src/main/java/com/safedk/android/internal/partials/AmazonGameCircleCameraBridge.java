/*
 * Gates an intent launch on a camera check that is made against a fixed package key.
 */
package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public class AmazonGameCircleCameraBridge {

    public static void activityStartActivity(final Context targetInstance, final Intent intent) {
        Logger.d("AmazonGameCircleCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/AmazonGameCircleCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        // Non-camera intents are always launched; a camera intent with camera use disabled is
        // dropped without an exception, so the caller cannot tell it never started.
        if ((CameraBridge.isCameraEnabled("com.amazon.ags")) || (!CameraBridge.isIntentCameraAction(intent))){
            targetInstance.startActivity(intent);
        }

    }
}

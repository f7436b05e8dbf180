/*
 * Lets com.arellomobile.android.push start an activity through Context.startActivity unless the
 * intent is a camera action and camera use is disabled for that package, in which case the call is
 * silently skipped.
 */
package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public class PushwooshCameraBridge {

    public static void activityStartActivity(Context targetInstance, Intent intent) {
        Logger.d("PushwooshCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/PushwooshCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        if (CameraBridge.isCameraEnabled("com.arellomobile.android.push") || !CameraBridge.isIntentCameraAction(intent)) {
            targetInstance.startActivity(intent);
        }
    }
}

/*
 * Stands in for Context.startActivity calls made on behalf of com.amazon.identity.auth, letting
 * each intent through unless camera use is blocked for that package.
 */
package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public class LoginwithAmazonCameraBridge {

    public static void activityStartActivity(Context targetInstance, Intent intent) {
        Logger.d("LoginwithAmazonCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/LoginwithAmazonCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        // Intents that are not camera actions pass regardless of the camera setting, while a
        // blocked camera intent is dropped silently.
        if (CameraBridge.isCameraEnabled("com.amazon.identity.auth") || !CameraBridge.isIntentCameraAction(intent)) {
            targetInstance.startActivity(intent);
        }
    }
}

/*
 * Stands in for Context.startActivity calls made on behalf of com.deltadna.android.sdk, passing
 * each intent through to the context unless camera use is blocked for that package.
 */
package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public class DeltaDNACameraBridge {

    public static void activityStartActivity(Context targetInstance, Intent intent) {
        Logger.d("DeltaDNACamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/DeltaDNACameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        // A blocked camera intent is dropped without an exception, so the caller cannot tell the
        // launch was skipped.
        if (CameraBridge.isCameraEnabled("com.deltadna.android.sdk") || !CameraBridge.isIntentCameraAction(intent)) {
            targetInstance.startActivity(intent);
        }
    }
}

// Stand-in for the SafeDK runtime's camera gate (not served by any registry): the camera capability
// of the safedk.off setting, and which intents use the camera.
package com.safedk.android.internal.partials;

import android.content.Intent;
import android.provider.MediaStore;

import com.safedk.android.internal.DexBridge;

public class CameraBridge {
    public static boolean isCameraEnabled(String sdk) {
        return DexBridge.isCapabilityEnabled(sdk, "camera");
    }

    public static boolean isIntentCameraAction(Intent intent) {
        String action = intent.getAction();
        return MediaStore.ACTION_IMAGE_CAPTURE.equals(action)
                || MediaStore.ACTION_VIDEO_CAPTURE.equals(action)
                || MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA.equals(action)
                || MediaStore.INTENT_ACTION_VIDEO_CAMERA.equals(action);
    }
}

// Stand-in for the SafeDK runtime's notifications gate (not served by any registry): the notifications capability
// of the safedk.off setting.
package com.safedk.android.internal.partials;

import com.safedk.android.internal.DexBridge;

public class NotificationsBridge {
    public static boolean isNotificationsEnabled(String sdk) {
        return DexBridge.isCapabilityEnabled(sdk, "notifications");
    }
}

// Stand-in for the SafeDK runtime's packagemanager gate (not served by any registry): the packagemanager capability
// of the safedk.off setting.
package com.safedk.android.internal.partials;

import com.safedk.android.internal.DexBridge;

public class PackagemanagerBridge {
    public static boolean isPackageManagerEnabled(String sdk) {
        return DexBridge.isCapabilityEnabled(sdk, "packagemanager");
    }
}

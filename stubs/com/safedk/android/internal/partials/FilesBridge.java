// Stand-in for the SafeDK runtime's files gate (not served by any registry): the files capability
// of the safedk.off setting.
package com.safedk.android.internal.partials;

import com.safedk.android.internal.DexBridge;

public class FilesBridge {
    public static boolean isFilesEnabled(String sdk) {
        return DexBridge.isCapabilityEnabled(sdk, "files");
    }
}

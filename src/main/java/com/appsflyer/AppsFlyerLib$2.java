/*
 * Builds a table from each email hashing type's ordinal to a fixed case number from 1 to 4, so
 * other code can branch on the type with an int switch. Static setup logs the class load and
 * builds the table only when the monitoring layer reports the library enabled, timing the build;
 * otherwise the field keeps its default null.
 */
package com.appsflyer;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

final class AppsFlyerLib$2 {
    // Maps each EmailsCryptType ordinal to its switch case index.
    static int[] emailsCryptTypeOrdinals;

    static {
        Logger.d("AppsFlyer|SafeDK: Execution> Lcom/appsflyer/AppsFlyerLib$2;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.appsflyer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.appsflyer", "Lcom/appsflyer/AppsFlyerLib$2;-><clinit>()V");
            safedk_AppsFlyerLib$2_clinit_c289317caccc8ed0a43e9556b5a65008();
            instance.stopMeasure("Lcom/appsflyer/AppsFlyerLib$2;-><clinit>()V");
        }
    }

    /**
     * Ordinals not set below keep 0; for example, if MD5 had ordinal 1, the table would hold
     * emailsCryptTypeOrdinals[1] = 2.
     */
    static void safedk_AppsFlyerLib$2_clinit_c289317caccc8ed0a43e9556b5a65008() {
        emailsCryptTypeOrdinals = new int[AppsFlyerProperties.EmailsCryptType.values().length];
        try {
            // Each entry has its own try, so a constant absent from the enum at run time skips
            // only that entry.
            emailsCryptTypeOrdinals[AppsFlyerProperties.EmailsCryptType.SHA1.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            emailsCryptTypeOrdinals[AppsFlyerProperties.EmailsCryptType.MD5.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            emailsCryptTypeOrdinals[AppsFlyerProperties.EmailsCryptType.SHA256.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            emailsCryptTypeOrdinals[AppsFlyerProperties.EmailsCryptType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

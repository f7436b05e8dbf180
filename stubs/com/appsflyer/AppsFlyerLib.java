// Stand-in for AppsFlyer's SDK entry point (served versions are obfuscated and lack these names;
// attribution itself comes from AppsFlyer's servers): hands deep-link attribution to the conversion
// listener and keeps attribution values in the SDK's preferences.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    static final String PREFERENCES_NAME = "appsflyer-data";

    public static AppsFlyerConversionListener conversionListener;

    static void reportDeepLinkAttribution(Map<String, String> params) {
        if (conversionListener != null) {
            conversionListener.onAppOpenAttribution(params);
        }
    }

    static void storeAttributionValue(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}

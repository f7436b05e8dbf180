// Stand-in for AppsFlyer's conversion listener (served versions lack this form): what the app hears
// of attribution.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}

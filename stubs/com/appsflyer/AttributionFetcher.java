// Stand-in for AppsFlyer's attribution fetcher (served versions are obfuscated; the fetch is from
// AppsFlyer's servers): only the listener it reports to.
package com.appsflyer;

import java.util.Map;

public class AttributionFetcher {
    public interface ResultListener {
        void onAttributionDataLoaded(Map<String, String> attributionData);

        void onAttributionDataFailed(String errorMessage);
    }
}

/*
 * Receives the result of an attribution fetch that was started with a parameter map and a weakly
 * held Context. On success it merges the fetched pairs into that map, saves it as JSON under the
 * deeplinkAttribution key and passes it to the library's deep link reporting. On failure it saves
 * the existing map and forwards the message, but only when a conversion listener is registered.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$3 implements AttributionFetcher.ResultListener {
    private AppsFlyerLib appsFlyerLib;
    private Map attributionParams;
    private WeakReference contextReference;

    AppsFlyerLib$3(AppsFlyerLib appsFlyerLib, Map attributionParams, WeakReference contextReference) {
        this.appsFlyerLib = appsFlyerLib;
        this.attributionParams = attributionParams;
        this.contextReference = contextReference;
    }

    @Override
    public final void onAttributionDataLoaded(Map<String, String> attributionData) {
        // Fetched values overwrite entries with the same key, and the shared map is changed in
        // place.
        for (String key : attributionData.keySet()) {
            this.attributionParams.put(key, attributionData.get(key));
        }
        sendAttributionData(this.attributionParams);
        AppsFlyerLib.reportDeepLinkAttribution(this.attributionParams);
    }

    @Override
    public final void onAttributionDataFailed(String errorMessage) {
        if (AppsFlyerLib.conversionListener != null) {
            sendAttributionData(this.attributionParams);
            AppsFlyerLib.conversionListener.onAttributionFailure(errorMessage);
        }
    }

    private void sendAttributionData(Map<String, String> attributionData) {
        // Saving is skipped if the Context has already been collected.
        if (this.contextReference.get() != null) {
            AppsFlyerLib.storeAttributionValue((Context) this.contextReference.get(), "deeplinkAttribution", new JSONObject(attributionData).toString());
        }
    }
}

package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$3 implements AttributionFetcher.ResultListener {
    private AppsFlyerLib appsFlyerLib;
    private Map attributionParams;
    private WeakReference contextReference;

    AppsFlyerLib$3(AppsFlyerLib appsFlyerLib, Map map, WeakReference weakReference) {
        this.appsFlyerLib = appsFlyerLib;
        this.attributionParams = map;
        this.contextReference = weakReference;
    }

    @Override
    public final void onAttributionDataLoaded(Map<String, String> map) {
        // Fetched values overwrite same-named keys in the constructor's map, which is changed in
        // place.
        for (String str : map.keySet()) {
            this.attributionParams.put(str, map.get(str));
        }
        sendAttributionData(this.attributionParams);
        AppsFlyerLib.reportDeepLinkAttribution(this.attributionParams);
    }

    @Override
    public final void onAttributionDataFailed(String str) {
        // On failure the params are stored only when a conversion listener is registered.
        if (AppsFlyerLib.conversionListener != null) {
            sendAttributionData(this.attributionParams);
            AppsFlyerLib.conversionListener.onAttributionFailure(str);
        }
    }

    private void sendAttributionData(Map<String, String> map) {
        // The context is held weakly; once it is collected, nothing is stored.
        if (this.contextReference.get() != null) {
            String jSONObject = new JSONObject(map).toString();
            AppsFlyerLib.storeAttributionValue((Context) this.contextReference.get(), "deeplinkAttribution", jSONObject);
        }
    }
}

// Stand-in for SafeDK's ad-network configuration (an ad service, not rebuilt): the set options.
package com.safedk.android.analytics.brandsafety.creatives;

import java.util.Set;

public class AdNetworkConfiguration {
    public static final String USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION = "USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION";

    private final Set<String> options;

    public AdNetworkConfiguration(Set<String> options) {
        this.options = options;
    }

    public boolean b(String key) {
        return options.contains(key);
    }
}

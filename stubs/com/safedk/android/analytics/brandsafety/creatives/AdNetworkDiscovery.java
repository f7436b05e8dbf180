// Stand-in for SafeDK's per-ad-network discovery (an ad service, not rebuilt): its configuration.
package com.safedk.android.analytics.brandsafety.creatives;

public abstract class AdNetworkDiscovery {
    public abstract AdNetworkConfiguration d();
}

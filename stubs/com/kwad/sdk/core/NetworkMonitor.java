// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.NetworkMonitor (SDK not served): only the members the
// tree's Kuaishou code uses; it watches no network and calls no listener.
package com.kwad.sdk.core;

import android.content.Context;

public class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkMonitor getInstance() { return INSTANCE; }

    public void registerListener(Context context, Object listener) { }

    public interface NetworkStateListener {
        void onNetworkStateChange(NetworkState networkState);
    }

    public interface Listener {
        void onNetworkStateChange(NetworkState networkState);
    }

    public enum NetworkState {
        NETWORK_WIFI, NETWORK_MOBILE
    }
}

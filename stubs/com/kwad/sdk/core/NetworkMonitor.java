// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.NetworkMonitor (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core;

public class NetworkMonitor {
    public static void getInstance() {  }
    public static class NetworkStateListener {
    }
    public static class Listener {
    }
    public static class NetworkState {
    }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.proxy.ProxyManager (SDK not served): only the members
// the tree's Kuaishou code uses; it tracks no ad page.
package com.kwad.components.core.proxy;

public class ProxyManager {
    private static final ProxyManager INSTANCE = new ProxyManager();

    public static ProxyManager getInstance() { return INSTANCE; }

    public void addListener(ProxyLifecycleListener listener) { }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.proxy.ProxyLifecycleListener (SDK not served): only the members
// the tree's Kuaishou code uses; it tracks no ad page.
package com.kwad.components.core.proxy;

public class ProxyLifecycleListener {
    public void onProxyAdded(AdProxy proxy) { }

    public void onProxyRemoved(AdProxy proxy) { }
}

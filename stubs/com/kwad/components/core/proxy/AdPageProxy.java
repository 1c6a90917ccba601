// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.proxy.AdPageProxy (SDK not served): an ad page as its listeners see it;
// no members are called on it.
package com.kwad.components.core.proxy;

public class AdPageProxy {
}

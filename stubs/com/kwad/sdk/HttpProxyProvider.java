// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.HttpProxyProvider (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk;

public class HttpProxyProvider {
    public static com.kwad.sdk.export.proxy.AdHttpProxy getHttpProxy() { return new com.kwad.sdk.core.network.proxy.CustomHttpProxy(); }
}

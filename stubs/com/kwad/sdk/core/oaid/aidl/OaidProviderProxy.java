// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.oaid.aidl.OaidProviderProxy (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.oaid.aidl;

public class OaidProviderProxy {
    public String getOaid() { return null; }
    public OaidProviderProxy(Object p0) { }
    public OaidProviderProxy() { }
}

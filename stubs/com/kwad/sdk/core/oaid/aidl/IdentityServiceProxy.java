// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.oaid.aidl.IdentityServiceProxy (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.oaid.aidl;

public class IdentityServiceProxy {
    public String getIdString() { return null; }
    public boolean isTrackingLimited() { return false; }
    public IdentityServiceProxy(Object p0) { }
    public IdentityServiceProxy() { }
}

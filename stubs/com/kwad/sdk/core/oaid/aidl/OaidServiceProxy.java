// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.oaid.aidl.OaidServiceProxy (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.oaid.aidl;

public class OaidServiceProxy {
    public String getID() { return null; }
    public OaidServiceProxy(Object p0) { }
    public OaidServiceProxy() { }
}

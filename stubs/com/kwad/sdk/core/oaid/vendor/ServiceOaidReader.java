// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.oaid.vendor.ServiceOaidReader (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.oaid.vendor;

public class ServiceOaidReader {
    public String getOAID() { return null; }
    public ServiceOaidReader(Object p0) { }
    public ServiceOaidReader() { }
}

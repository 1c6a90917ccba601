// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.oaid.vendor.ReflectionOaidReader (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.oaid.vendor;

public class ReflectionOaidReader {
    public String getOAID() { return null; }
    public ReflectionOaidReader(Object p0) { }
    public ReflectionOaidReader() { }
}

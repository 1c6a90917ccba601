// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.oaid.vendor.IntentOaidReader (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.oaid.vendor;

public class IntentOaidReader {
    public String getOAID() { return null; }
    public IntentOaidReader(Object p0) { }
    public IntentOaidReader() { }
}

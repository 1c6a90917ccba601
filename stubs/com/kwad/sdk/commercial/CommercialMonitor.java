// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.CommercialMonitor (SDK not served): only the
// members the tree's Kuaishou code uses; it reports nothing.
package com.kwad.sdk.commercial;

public class CommercialMonitor {
    public static void report(CommercialEventBuilder builder) { }
}

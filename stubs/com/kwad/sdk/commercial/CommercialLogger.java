// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.CommercialLogger (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.commercial;

public class CommercialLogger {
    public static void report(CommercialEventProperty property) { }
}

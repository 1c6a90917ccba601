// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.a.CommercialReporter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.commercial.a;

public class CommercialReporter {
    public static void reportInstallStart(Object p0) {  }
    public static void reportInstallError(Object p0, Object p1, Object p2) {  }
}

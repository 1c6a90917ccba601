// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.CommercialReporter (SDK not served): only the
// members the tree's Kuaishou code uses; it reports nothing.
package com.kwad.sdk.commercial;

public class CommercialReporter {
    public static void reportInstallError(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int code, String message) { }
    public static void reportInstallStart(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { }
    public static void report(Object event) { }
    public static void report(String tag, Object message) { }
    public static void reportUrlLoad(String logId, Object message) { }
}

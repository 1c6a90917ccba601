// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.CommercialEventBuilder (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.commercial;

public class CommercialEventBuilder {
    public static Object newBuilder() { return null; }
    public static void obtain() {  }
    public static com.kwad.sdk.download.model.ApkDownloadInfo create() { return null; }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.CommercialEvent (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.commercial;

public class CommercialEvent {
    public static com.kwad.sdk.download.model.ApkDownloadInfo create() { return null; }
}

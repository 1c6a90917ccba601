// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.error.ErrorReportBuilder (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.commercial.error;

public class ErrorReportBuilder {
    public static com.kwad.sdk.download.model.ApkDownloadInfo create() { return null; }
}

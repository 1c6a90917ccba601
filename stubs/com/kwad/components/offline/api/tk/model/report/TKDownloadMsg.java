// Stand-in for the Kuaishou ad SDK type com.kwad.components.offline.api.tk.model.report.TKDownloadMsg (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.offline.api.tk.model.report;

public class TKDownloadMsg {
}

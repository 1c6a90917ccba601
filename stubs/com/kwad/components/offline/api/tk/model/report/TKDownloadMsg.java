// Stand-in for the Kuaishou ad SDK type com.kwad.components.offline.api.tk.model.report.TKDownloadMsg (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.offline.api.tk.model.report;

public class TKDownloadMsg {
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setRetryCount(Object p0) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setDownloadState(Object p0) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setDownloadTime(Object p0) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setErrorReason(Object p0) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setOfflineLoadTime(Object p0) { return null; }
    public Object toJson() { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setSoLoadTime(Object p0) { return null; }
}

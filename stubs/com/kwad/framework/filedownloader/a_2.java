// Stand-in for the Kuaishou ad SDK type com.kwad.framework.filedownloader.a_2 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.framework.filedownloader;

public class a_2 {
    public int vW() { return 0; }
    public com.kwad.sdk.download.model.ApkDownloadInfo getTag() { return null; }
}

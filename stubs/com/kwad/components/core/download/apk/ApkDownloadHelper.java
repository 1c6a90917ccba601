// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.download.apk.ApkDownloadHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.download.apk;

public class ApkDownloadHelper {
    public void addListener(Object p0) {  }
    public void removeListener(Object p0) {  }
    public ApkDownloadHelper(Object p0) { }
    public ApkDownloadHelper() { }
}

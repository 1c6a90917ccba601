// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.download.DownloadPathHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.download;

public class DownloadPathHelper {
    public static String getDownloadFilePath(Object p0) { return null; }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.offline.PackageInstaller (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.webview.offline;

public class PackageInstaller {
    public static boolean install(Object p0, Object p1) { return false; }
}

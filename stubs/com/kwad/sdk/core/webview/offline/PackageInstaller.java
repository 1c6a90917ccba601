// Stand-in for the Kuaishou SDK's offline package installer (SDK not served): with no package file
// downloaded, nothing is installed.
package com.kwad.sdk.core.webview.offline;

import android.content.Context;

import com.kwad.sdk.download.model.ApkDownloadInfo;

public final class PackageInstaller {
    private PackageInstaller() {
    }

    public static boolean install(Context context, ApkDownloadInfo info) {
        return false;
    }
}

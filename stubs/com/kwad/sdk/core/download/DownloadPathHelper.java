// Stand-in for the Kuaishou SDK's download paths (SDK not served): with no download folder, an ad has no
// downloaded file.
package com.kwad.sdk.core.download;

import com.kwad.sdk.core.response.model.AdInfo;

public final class DownloadPathHelper {
    private DownloadPathHelper() {
    }

    public static String getDownloadFilePath(AdInfo adInfo) {
        return "";
    }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.DownloadUtil (SDK not served): the download error tip; its text is
// the SDK's and not in the tree, so it is empty. Only the members the tree's Kuaishou code uses.
package com.kwad.sdk.utils;

import android.content.Context;

public class DownloadUtil {
    public static String getErrorTip(Context context) {
        return "";
    }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsDownloadStatusHandler (SDK not served): a script handler of a
// web card; no card page runs here, so it is never called and calls nothing back. Only the members the tree's Kuaishou code uses.
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.webview.CardHelper;
import com.kwad.sdk.core.webview.callback.listener.WebCardPageStatusListener;

public class JsDownloadStatusHandler {
    public JsDownloadStatusHandler(CardHelper cardHelper, ApkDownloadHelper apkDownloadHelper, WebCardPageStatusListener listener, int type) {
    }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.download.helper.ApkDownloadHelper (SDK not served): an ad's app-download
// helper; no ad is ever filled, so it downloads nothing and calls no listener. Only the members the tree's callers use.
package com.kwad.components.core.download.helper;

import com.kwad.sdk.core.download.listener.DownloadListenerAdapter;
import com.kwad.sdk.core.response.model.AdTemplate;

public class ApkDownloadHelper {
    public ApkDownloadHelper() {
    }

    public ApkDownloadHelper(AdTemplate adTemplate) {
    }

    public void addListener(DownloadListenerAdapter listener) {
    }

    public void removeListener(DownloadListenerAdapter listener) {
    }
}

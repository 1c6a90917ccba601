// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.download.helper.ApkDownloadHelper (SDK not served): an ad's app-download
// helper; no ad is ever filled, so it downloads nothing. Only the type is used by the tree's callers.
package com.kwad.components.core.download.helper;

public class ApkDownloadHelper {
}

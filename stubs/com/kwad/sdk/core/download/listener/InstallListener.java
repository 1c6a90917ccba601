// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.download.listener.InstallListener (SDK not served): a download
// listener whose callers act on onInstalled(). No ad is filled, so it is never called.
package com.kwad.sdk.core.download.listener;

public class InstallListener extends DownloadListenerAdapter {
}

// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.download.listener.DownloadListenerAdapter (SDK not served): the
// app-download state callbacks of an ad, each doing nothing unless overridden. No ad is filled, so none is called.
package com.kwad.sdk.core.download.listener;

public class DownloadListenerAdapter {
    public void onIdle() {
    }

    public void onDownloadStarted() {
    }

    public void onProgressUpdate(int progress) {
    }

    public void onPaused(int progress) {
    }

    public void onDownloadFailed() {
    }

    public void onDownloadFinished() {
    }

    public void onInstalled() {
    }
}

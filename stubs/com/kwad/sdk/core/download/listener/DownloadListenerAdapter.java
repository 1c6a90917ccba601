// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.download.listener.DownloadListenerAdapter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.download.listener;

public class DownloadListenerAdapter {
    public void onDownloadStarted() {  }
    public void onProgressUpdate(int p0) {  }
    public void onDownloadFinished() {  }
    public void onInstalled() {  }
    public void onIdle() {  }
    public void onDownloadFailed() {  }
    public void onPaused(int p0) {  }
    public void onCardClick(android.view.View p0) {  }
    public void onInstallClick(android.view.View p0) {  }
}

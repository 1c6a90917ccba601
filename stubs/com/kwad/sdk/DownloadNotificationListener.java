// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.DownloadNotificationListener (SDK not served): the callbacks
// the tree's DownloadNotifier implements.
package com.kwad.sdk;

public interface DownloadNotificationListener {
    void cancelNotification(int id);
    void onDownloadCompleted(DownloadTask downloadTask);
    void onDownloadProgress(DownloadTask downloadTask);
    void onDownloadUpdate(DownloadTask downloadTask, boolean forceUpdate);
    void onInstalling(String packageName);
    void onInstallFile(java.io.File file);
    void prefetchAppIcon(DownloadTask downloadTask);
}

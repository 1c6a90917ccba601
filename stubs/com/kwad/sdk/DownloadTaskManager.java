// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.DownloadTaskManager (SDK not served): only the members the
// tree's Kuaishou code uses; it holds no download task.
package com.kwad.sdk;

public class DownloadTaskManager {
    private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();

    public static DownloadTaskManager getInstance() { return INSTANCE; }
    public android.content.Context getContext() { return com.kwad.sdk.service.ServiceProvider.getContext(); }
    public DownloadTask getTask(int id) { return null; }
    public void cancelTask(int id) { }
}

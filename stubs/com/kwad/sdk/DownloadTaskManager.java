// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.DownloadTaskManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk;

public class DownloadTaskManager {
    public static android.app.NotificationManager getInstance() { return null; }
}

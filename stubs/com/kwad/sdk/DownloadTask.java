// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.DownloadTask (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk;

public class DownloadTask {
    public Object downloadEnablePause;
    public Object getTag() { return null; }
    public boolean isPaused() { return false; }
    public long getSmallFileTotalBytes() { return 0; }
    public int getSmallFileSoFarBytes() { return 0; }
    public int getId() { return 0; }
    public String getTargetFilePath() { return null; }
    public boolean isNotificationRemoved() { return false; }
    public boolean isCompleted() { return false; }
    public void setNotificationRemoved(Object p0) {  }
    public static class DownloadRequest implements java.io.Serializable {
    }
}

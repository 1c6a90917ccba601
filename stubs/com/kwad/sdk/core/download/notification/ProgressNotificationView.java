// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.download.notification.ProgressNotificationView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.download.notification;

public class ProgressNotificationView {
    public android.widget.RemoteViews build() { return null; }
    public static com.kwad.sdk.core.download.notification.ProgressNotificationView create(Object p0, Object p1, Object p2) { return null; }
    public void setName(Object p0) {  }
    public void setStatus(Object p0) {  }
    public void setSize(Object p0) {  }
    public void setPercentNum(Object p0) {  }
    public void setProgress(Object p0, Object p1, Object p2) {  }
    public void setControlBtnPaused(Object p0) {  }
    public void setIcon(Object p0) {  }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.download.notification.InstallNotificationView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.download.notification;

public class InstallNotificationView {
    public android.widget.RemoteViews build() { return null; }
    public static com.kwad.sdk.core.download.notification.InstallNotificationView create(Object p0) { return null; }
    public void setIcon(Object p0) {  }
    public void setName(Object p0) {  }
    public void setStatus(Object p0) {  }
    public void setSize(Object p0) {  }
    public void setInstallText(Object p0) {  }
}

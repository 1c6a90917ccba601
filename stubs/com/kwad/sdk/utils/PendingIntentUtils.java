// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.PendingIntentUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class PendingIntentUtils {
    public static android.app.PendingIntent createLaunchIntent(Object p0, Object p1, Object p2) { return null; }
    public static android.app.PendingIntent createInstallIntent(Object p0, Object p1, Object p2, Object p3) { return null; }
    public static android.app.PendingIntent createBroadcastIntent(Object p0, Object p1, Object p2) { return null; }
}

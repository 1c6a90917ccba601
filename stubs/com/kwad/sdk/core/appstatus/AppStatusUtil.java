// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.appstatus.AppStatusUtil (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.appstatus;

public class AppStatusUtil {
    public static void init() {  }
    public static void addListener(Object p0) {  }
    public static void removeListener(Object p0) {  }
    public static boolean isAppOnForeground() { return false; }
}

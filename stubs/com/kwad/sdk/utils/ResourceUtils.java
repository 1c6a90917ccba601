// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.ResourceUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class ResourceUtils {
    public static Object getResources(Object p0) { return null; }
    public static com.kwad.sdk.core.download.notification.Resources getDrawableId(Object p0, Object p1) { return null; }
    public static Object getAppIconId(Object p0) { return null; }
}

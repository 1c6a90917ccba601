// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.ResourceUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class ResourceUtils {
    public static android.content.res.Resources getResources(Object p0) { return null; }
    public static int getDrawableId(Object p0, Object p1) { return 0; }
    public static int getAppIconId(Object p0) { return 0; }
}

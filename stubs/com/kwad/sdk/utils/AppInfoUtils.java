// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.AppInfoUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class AppInfoUtils {
    public static Object getPackageSuffix(Object p0) { return null; }
}

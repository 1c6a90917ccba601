// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.ProgressUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class ProgressUtils {
    public static int calculateProgress(Object p0, Object p1, Object p2, Object p3) { return 0; }
}

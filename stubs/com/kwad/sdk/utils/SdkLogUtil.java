// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.SdkLogUtil (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class SdkLogUtil {
    public static void log(Object p0, Object p1) {  }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.utils.IoUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.crash.utils;

public class IoUtils {
    public static void closeQuietly(Object p0) {  }
    public static void disconnectQuietly(Object p0) {  }
}

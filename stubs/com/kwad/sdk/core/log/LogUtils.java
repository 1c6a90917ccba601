// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.log.LogUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.log;

public class LogUtils {
    public static void printStackTraceOnly(Object p0) {  }
}

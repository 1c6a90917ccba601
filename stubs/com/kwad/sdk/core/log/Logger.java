// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.log.Logger (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.log;

public class Logger {
    public static void debug(Object p0, Object p1) {  }
    public static void warn(Object p0, Object p1) {  }
}

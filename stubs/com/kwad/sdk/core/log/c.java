// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.log.c (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.log;

public class c {
    public static void e(Object p0, Object p1) {  }
    public static void d(Object p0, Object p1) {  }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.z (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class z {
    public static void putValue(Object p0, Object p1, Object p2) {  }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.Preconditions (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class Preconditions {
    public static void checkNotNull(Object p0) {  }
    public static void checkBothNotNull(Object p0, Object p1) {  }
    public static void checkNotEmpty(Object p0) {  }
}

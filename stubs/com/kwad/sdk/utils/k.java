// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.k (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class k {
    public static void ap(Object p0, Object p1) {  }
}

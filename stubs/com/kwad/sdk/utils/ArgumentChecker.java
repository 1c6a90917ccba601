// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.ArgumentChecker (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class ArgumentChecker {
    public static void check(Object p0, Object p1) {  }
}

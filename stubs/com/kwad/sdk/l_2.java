// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.l_2 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk;

public class l_2 {
    public static boolean Br() { return false; }
}

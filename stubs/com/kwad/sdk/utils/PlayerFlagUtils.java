// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.PlayerFlagUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class PlayerFlagUtils {
    public static int getPlayerFlags(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) { return 0; }
}

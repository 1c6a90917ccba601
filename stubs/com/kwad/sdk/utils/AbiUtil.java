// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.AbiUtil (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class AbiUtil {
    public static boolean isArm64(Object p0) { return false; }
}

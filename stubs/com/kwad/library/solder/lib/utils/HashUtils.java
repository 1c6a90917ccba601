// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.utils.HashUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.utils;

public class HashUtils {
    public static String getMD5(Object p0) { return null; }
}

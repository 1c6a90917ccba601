// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.RandomKeys (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class RandomKeys {
    public static String getKey(Object p0) { return null; }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.utils.StreamUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.crash.utils;

public class StreamUtils {
    public static String readString(Object p0) throws java.io.IOException { return null; }
}

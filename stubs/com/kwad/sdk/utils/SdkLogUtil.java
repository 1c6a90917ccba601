// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.SdkLogUtil (SDK not served): the SDK's developer log; nothing is
// kept. Only the members the tree's Kuaishou code uses.
package com.kwad.sdk.utils;

public class SdkLogUtil {
    public static void log(String tag, String message) {
    }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.crypto.CodecHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.crypto;

public class CodecHelper {
    public static Object getEncoder() { return null; }
    public static byte[] getDecoder() { return null; }
}

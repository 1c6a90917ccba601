// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.crypto.CodecProvider (SDK not served): only the member the
// tree's Kuaishou code uses; hands out the platform Base64 decoder.
package com.kwad.sdk.core.crypto;

public class CodecProvider {
    public static java.util.Base64.Decoder getDecoder() { return java.util.Base64.getDecoder(); }
}

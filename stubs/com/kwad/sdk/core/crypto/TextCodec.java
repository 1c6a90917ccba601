// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.crypto.TextCodec (SDK not served): only the members the
// tree's Kuaishou code uses; it hands out the JDK's Base64 coders.
package com.kwad.sdk.core.crypto;

import java.util.Base64;

public final class TextCodec {
    public static Base64.Encoder getEncoder() { return Base64.getEncoder(); }

    public static Base64.Decoder getDecoder() { return Base64.getDecoder(); }
}

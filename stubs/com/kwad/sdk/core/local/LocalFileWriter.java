// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.local.LocalFileWriter (SDK not served): only the member the
// tree's Kuaishou code uses; it writes nothing and answers FAIL.
package com.kwad.sdk.core.local;

public class LocalFileWriter {
    public static LocalWriteResult write(android.content.Context p0, String p1, byte[] p2, String p3) { return LocalWriteResult.FAIL; }
}

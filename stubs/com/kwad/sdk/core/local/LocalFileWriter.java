// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.local.LocalFileWriter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.local;

public class LocalFileWriter {
    public static com.kwad.sdk.core.local.LocalWriteResult write(Object p0, Object p1, Object p2, Object p3) { return null; }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.local.LocalWriteResult (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.local;

public class LocalWriteResult {
    public static int SUCCESS;
    public static int FAIL;
}

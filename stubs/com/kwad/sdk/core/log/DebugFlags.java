// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.log.DebugFlags (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.log;

public class DebugFlags {
    public static Object debug;
}

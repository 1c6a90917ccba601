// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.log.DebugFlags (SDK not served): only the
// member the tree's Kuaishou code reads; debug output stays off as in a release build of the SDK.
package com.kwad.sdk.core.log;

public class DebugFlags {
    public static Boolean debug = Boolean.FALSE;
}

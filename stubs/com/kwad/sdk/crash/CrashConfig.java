// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.CrashConfig (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.crash;

public class CrashConfig {
    public static String[] getInstance() { return null; }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.CrashConfig (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.crash;

public class CrashConfig {
    private static final CrashConfig INSTANCE = new CrashConfig();

    public static CrashConfig getInstance() { return INSTANCE; }

    public String[] getPackageIncludes() { return new String[0]; }

    public String[] getPackageExcludes() { return new String[0]; }
}

// Stand-in for the Kuaishou SDK's crash settings (SDK not served): the package lists the crash filter
// reads. Nothing sets them without the SDK, so both lists are empty.
package com.kwad.sdk.crash;

public class CrashConfig {
    private static final CrashConfig INSTANCE = new CrashConfig();

    public static CrashConfig getInstance() {
        return INSTANCE;
    }

    public String[] getPackageIncludes() {
        return new String[0];
    }

    public String[] getPackageExcludes() {
        return new String[0];
    }
}

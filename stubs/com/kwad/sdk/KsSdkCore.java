// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.KsSdkCore (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk;

public class KsSdkCore {
    public static Config getConfig() { return new Config(); }

    public static class Config {
        public boolean isDebugToastEnabled() { return false; }
    }
}

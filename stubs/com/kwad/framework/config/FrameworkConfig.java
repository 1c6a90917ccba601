// Stand-in for the Kuaishou ad SDK type com.kwad.framework.config.FrameworkConfig (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.framework.config;

public class FrameworkConfig {
    public static boolean isDebug = false;
}

// Stand-in for the Kuaishou ad SDK type com.kwad.framework.config (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.framework;

public class config {
    public static Object DebugConfig;
    public static Object FrameworkConfig;
}

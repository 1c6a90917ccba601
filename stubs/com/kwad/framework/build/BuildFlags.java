// Stand-in for the Kuaishou ad SDK type com.kwad.framework.build.BuildFlags (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.framework.build;

public class BuildFlags {
    public static boolean isDebug = false;
}

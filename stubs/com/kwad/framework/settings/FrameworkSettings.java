// Stand-in for the Kuaishou ad SDK type com.kwad.framework.settings.FrameworkSettings (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.framework.settings;

public class FrameworkSettings {
    public static boolean forcePlayer;
}

// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.ComponentsConfig (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core;

public class ComponentsConfig {
    public static Object isComponentBundled;
    public static Object useAlternateUrl;
}

// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.animation.SceneMatcher (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.animation;

public class SceneMatcher {
    public static boolean getInstance() { return false; }
}

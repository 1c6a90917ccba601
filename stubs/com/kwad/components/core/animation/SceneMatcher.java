// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.animation.SceneMatcher (SDK not served): whether a request's
// scene matches a named scene; with no SDK scene rules, none matches. Only the members the tree's Kuaishou code uses.
package com.kwad.components.core.animation;

import com.kwad.sdk.internal.api.SceneImpl;

public class SceneMatcher {
    private static final SceneMatcher INSTANCE = new SceneMatcher();

    public static SceneMatcher getInstance() {
        return INSTANCE;
    }

    public boolean matches(SceneImpl scene, String name) {
        return false;
    }
}

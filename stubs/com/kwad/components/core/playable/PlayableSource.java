// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.playable.PlayableSource (SDK not served): what started a
// playable ad; only the values the tree's Kuaishou code names.
package com.kwad.components.core.playable;

public enum PlayableSource {
    PENDANT_CLICK_AUTO, PENDANT_CLICK_NOT_AUTO, ACTIONBAR_CLICK, PENDANT_AUTO
}

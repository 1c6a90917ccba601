// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.playable.PlayableSource (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.playable;

public class PlayableSource {
    public static int PENDANT_CLICK_NOT_AUTO;
    public static int PENDANT_CLICK_AUTO;
    public static int PENDANT_AUTO;
    public static int ACTIONBAR_CLICK;
}

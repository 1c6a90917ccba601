// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.widget.SkipView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen.widget;

public class SkipView {
    public static class Listener {
    }
}

// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.overlay.OverlayView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.overlay;

public class OverlayView {
    public OverlayView(Object p0, Object p1, Object p2) { }
    public OverlayView() { }
}

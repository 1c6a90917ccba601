// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.TouchCoordsView (SDK not served): a view that records touch coordinates for
// ad logs; only the type is used by the tree's Kuaishou code.
package com.kwad.sdk.widget;

public interface TouchCoordsView {
}

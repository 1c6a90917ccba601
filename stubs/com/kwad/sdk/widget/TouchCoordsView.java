// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.TouchCoordsView (SDK not served): a view that records where it was touched
// (a page's root frame is one).
package com.kwad.sdk.widget;

public interface TouchCoordsView {
}
